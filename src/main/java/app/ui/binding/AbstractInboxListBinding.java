/*
 * Base binding for the inbox list screen. It holds two RecyclerViews (detailsList and
 * recyclerView), a progress bar and an included toolbar binding, all public and final.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractInboxListBinding extends ViewDataBinding{
    @NonNull
    public final RecyclerView detailsList;
    @NonNull
    public final IconContainerBinding toolbar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;

    protected AbstractInboxListBinding(Object _bindingComponent, View _root, int _localFieldCount ,
                                       RecyclerView detailsList ,
                                       IconContainerBinding toolbar ,
                                       ProgressBar progressBar , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsList = detailsList;
        this.toolbar = toolbar;
        // Must run after the toolbar field is set. It attaches the toolbar as a child binding, so
        // the toolbar's rebind requests are routed through this binding.
        setContainedBinding(this.toolbar);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
