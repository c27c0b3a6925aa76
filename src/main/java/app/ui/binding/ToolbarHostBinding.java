/*
 * Base for a screen that includes a title bar layout: it keeps the title text, the included title
 * bar binding and the action button, and setContainedBinding links the include so that its rebind
 * requests go through this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarHostBinding extends ViewDataBinding {

  public final TextView titleText;
  public final AbstractTitleBarBinding toolbarInclude;
  public final Button actionButton;
  protected ToolbarHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TextView titleText, AbstractTitleBarBinding toolbarInclude, Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.toolbarInclude = toolbarInclude;
    setContainedBinding(this.toolbarInclude);
    this.actionButton = actionButton;
  }

}
