/*
 * Passes the toolbar and recycler view through to ToolbarListBinding unchanged and adds nothing
 * else, so all behaviour comes from that base.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The type DynamicViewListActivity binds activity_dynamic_view_list as; the views are
 * ToolbarListBinding's.
 */
public abstract class ActivityDynamicViewListBinding extends ToolbarListBinding {
    protected ActivityDynamicViewListBinding(Object bindingComponent, View root, int localFieldCount,
                                             Toolbar toolbar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount, toolbar, recyclerView);
    }
}
