/*
 * Base binding that exposes a layout's Toolbar and RecyclerView as public fields, stored after the
 * parent constructor has set up the root and an observer table of localFieldCount entries.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding extends ViewDataBinding {
    // views
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    protected ToolbarListBinding(Object bindingComponent, View root, int localFieldCount
        , Toolbar toolbar
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
