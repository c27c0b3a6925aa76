/*
 * Abstract binding base for a list screen with an included toolbar binding, a RecyclerView and a
 * ProgressBar; the constructor stores all three and registers the toolbar as a contained binding
 * once its field is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBaseBinding2 toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressBar progressBar;


    protected ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBaseBinding2 toolbar
        , RecyclerView recyclerView
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

}
