/*
 * Base binding for a row with a leading icon, a title and a trailing icon. The constructor takes
 * these views yet keeps none of them, passing only the root and count upward.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconBinding extends ViewDataBinding{

    protected AbstractIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView leadingIcon, TextView titleText, ImageView trailingIcon) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
