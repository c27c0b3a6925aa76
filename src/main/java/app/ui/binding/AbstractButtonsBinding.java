/*
 * Base binding whose constructor accepts a button and two labels but keeps none of them. It passes
 * only the component, root and count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonsBinding extends ViewDataBinding {

    protected AbstractButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, TextView messageLabel, TextView messageLabel2) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
