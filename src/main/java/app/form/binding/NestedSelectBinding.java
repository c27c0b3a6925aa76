/*
 * Abstract binding base for a nested-select row. It holds the row's six views as public fields,
 * and the element and presenter variables as protected fields that the concrete subclass sets and
 * reads while binding and on clicks.
 */
package app.form.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormNestedSelectElement;
import com.zaldeza.dynamicform.presenters.NestedSelectPresenter;
import com.zaldeza.dynamicform.views.NestedSelector;

public abstract class NestedSelectBinding extends ViewDataBinding
 {
  @NonNull
  public final NestedSelector selector;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView clearView;

  @NonNull
  public final TextView labelText;


  protected EzFormNestedSelectElement element;
  protected NestedSelectPresenter presenter;

  /**
   * Views are stored in the order received; the subclass passes them in from their mapBindings
   * slots.
   */
  protected NestedSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedSelector selector, TextView title, ConstraintLayout container, TextView subtitle,
      TextView clearView, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selector = selector;
    this.title = title;
    this.container = container;
    this.subtitle = subtitle;
    this.clearView = clearView;
    this.labelText = labelText;
  }
}
