/*
 * Base for a labeled row: subclasses pass the divider, container, text and amountText in that
 * order, and only container and text become public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabeledRowBinding extends ViewDataBinding {

  public final LinearLayout container;
  public final TextView text;
  protected LabeledRowBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
          LinearLayout container, TextView text, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.text = text;
  }

}
