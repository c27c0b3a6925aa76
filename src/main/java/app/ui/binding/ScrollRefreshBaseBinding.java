/*
 * Abstract base binding for a header-and-content screen inside a swipe-to-refresh scroll view. The
 * constructor fills final fields once, for the included toolbar binding and for the plain views.
 * Only the toolbar is linked as a contained binding, since it is the only sub-binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ScrollRefreshBaseBinding extends ViewDataBinding {
    public final ToolbarBaseBinding2 baseToolbar;
    public final LinearLayout contentSection;
    public final ProgressBar progressBar;
    public final ScrollView scrollView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView descriptionText;
    public final TextView headerText;
    public final TextView headerTagText;
    public final TextView headerTimeText;
    /**
     * Subclasses must pass the views in this parameter order, which can differ from the order of
     * their layout slots.
     */
    protected ScrollRefreshBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBaseBinding2 baseToolbar
        , LinearLayout contentSection
        , LinearLayout headerSection
        , ProgressBar progressBar
        , ScrollView scrollView
        , SwipeRefreshLayout swipeRefresh
        , TextView descriptionText
        , TextView headerText
        , TextView headerTagText
        , TextView headerTimeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseToolbar = baseToolbar;
        // Linking makes this binding the container of the toolbar, so a rebind that the toolbar
        // requests goes through this one.
        setContainedBinding(this.baseToolbar);
        this.contentSection = contentSection;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.descriptionText = descriptionText;
        this.headerText = headerText;
        this.headerTagText = headerTagText;
        this.headerTimeText = headerTimeText;
    }
}
