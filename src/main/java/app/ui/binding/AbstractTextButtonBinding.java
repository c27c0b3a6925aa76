/*
 * Base binding for a text-plus-button layout. The title text is exposed as valueText and the
 * action button as actionView; both are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextButtonBinding extends ViewDataBinding{
    @NonNull
    public final TextView valueText;
    @NonNull
    public final Button actionView;

    protected AbstractTextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText , Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = titleText;
        this.actionView = actionButton;
    }
}
