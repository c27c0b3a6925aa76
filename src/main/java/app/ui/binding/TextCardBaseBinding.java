/*
 * Abstract base binding for a text card. It holds a final layout field and a protected text value
 * that subclasses set and bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TextCardBaseBinding extends ViewDataBinding {
    protected String text;
    public final LinearLayout cardLayout;
    protected TextCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = rootLayout;
    }
}
