package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a list screen. Subclasses pass every view by position, and only the placeholder icon,
 * recyclerView, toolbarBinding and the scroll view (contentLayout) become fields.
 */
public abstract class ListScreenBinding extends ViewDataBinding {

  public final ImageView placeholderView;
  public final RecyclerView recyclerView;
  public final ToolbarBaseBinding2 toolbarBinding;
  public final NestedScrollView contentLayout;
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView icon, CardView iconWrapper, ImageView iconBg, TextView actionText,
          RecyclerView recyclerView, ToolbarBaseBinding2 toolbarBinding, TextView subtitleText,
          TextView titleText, TextView footerText, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderView = icon;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
    // The toolbar's rebind requests go through this binding, keeping both in one pass.
    setContainedBinding(this.toolbarBinding);
    this.contentLayout = scrollView;
  }

}
