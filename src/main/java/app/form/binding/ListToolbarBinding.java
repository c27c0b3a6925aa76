/*
 * Abstract binding base that exposes a layout's list view and toolbar as public fields for a
 * concrete subclass to fill.
 */
package app.form.binding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ListToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ListView list;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The appBar argument is accepted but kept in no field.
   */
  protected ListToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ListView list, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.toolbar = toolbar;
  }
}
