/*
 * Holds the toolbar, list and progress bar of the cross-sell leads screen as public final fields.
 * The protected constructor sets them once, after ViewDataBinding is given the component, root and
 * observable field count. The class declares no variables of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the cross-sell leads screen: a toolbar over a list, with a progress bar.
 */
public abstract class CrossLeadsBinding extends ViewDataBinding {
    // views
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;

    protected CrossLeadsBinding(Object bindingComponent, View root, int localFieldCount
        , Toolbar toolbar
        , RecyclerView recyclerView
        , ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }
}
