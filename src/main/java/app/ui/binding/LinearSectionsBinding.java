/*
 * Base for a layout of stacked sections: subclasses pass six LinearLayouts and a footer TextView
 * by position, and only container is kept as a public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearSectionsBinding extends ViewDataBinding {

  public final LinearLayout container;
  protected LinearSectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
          LinearLayout header, LinearLayout subHeader, LinearLayout background,
          LinearLayout bottom, LinearLayout container, LinearLayout auditRoot, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

}
