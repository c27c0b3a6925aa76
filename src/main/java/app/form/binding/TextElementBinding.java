/*
 * Abstract data binding base for a text form element layout, holding final references to its
 * label, input field, input wrapper, container and error text, along with the bound element, which
 * this type itself never reads.
 */
package app.form.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormTextElement;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * This is the text element binding file
 */
@SuppressWarnings("unused")
public abstract class TextElementBinding extends ViewDataBinding {
  public final TextView label;

  public final TextInputEditText input;

  public final TextInputLayout inputLayout;

  public final ConstraintLayout container;

  public final TextView errorText;

  protected EzFormTextElement element;

  protected TextElementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, TextInputEditText input, TextInputLayout inputLayout,
      ConstraintLayout container, TextView errorText) {
    // Each view argument is stored as given, after the base class records the root and the count
    // of observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.input = input;
    this.inputLayout = inputLayout;
    this.container = container;
    this.errorText = errorText;
  }
}
