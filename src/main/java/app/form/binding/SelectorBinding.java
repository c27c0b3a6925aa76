/*
 * Abstract binding base for the selector view of a nested select. It exposes seven of its views as
 * public fields and declares setters for the selector and presenter variables, which a subclass
 * implements.
 */
package app.form.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.views.NestedSelector;
import com.zaldeza.dynamicform.views.items.NestedSelectorItem;

public abstract class SelectorBinding extends ViewDataBinding
 {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final TextView lines;

  @NonNull
  public final ConstraintLayout selectButton;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final TextView hintText;


  /**
   * These fields are protected so the subclass's binding pass can read them.
   */
  protected NestedSelector selector;
  protected NestedSelectorItem presenter;

  /**
   * Parameter names differ from the fields they fill: container goes to listContainer,
   * actionButton to clearButton, countText to lines and contentLayout to selectButton, while icon
   * is kept in no field.
   */
  protected SelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout container, Button actionButton, TextView countText,
      ConstraintLayout contentLayout, ImageView icon, AppCompatEditText searchInput,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.listContainer = container;
    this.clearButton = actionButton;
    this.lines = countText;
    this.selectButton = contentLayout;
    this.searchInput = searchInput;
    this.hintText = hintText;
  }


  public abstract void setSelector(@Nullable NestedSelector selector);

  public abstract void setPresenter(@Nullable NestedSelectorItem presenter);
}
