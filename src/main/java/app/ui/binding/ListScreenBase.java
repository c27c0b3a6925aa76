/*
 * Abstract binding base for a list screen. The constructor stores the list, toolbar, no-results
 * layout, progress bar and swipe-refresh layout as public final fields, in the order the subclass
 * passes them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ListScreenBase extends ViewDataBinding {

    public final RecyclerView list;
    public final Toolbar toolbar;
    public final LinearLayout noResults;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    protected ListScreenBase(Object bindingComponent, View root, int localFieldCount
            , RecyclerView list
            , Toolbar toolbar
            , LinearLayout noResults
            , ProgressBar progressBar
            , SwipeRefreshLayout swipeRefresh
    ) {
        // The root and field count go to ViewDataBinding first, because Java requires the super
        // call before the field assignments.
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        this.toolbar = toolbar;
        this.noResults = noResults;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
    }
}
