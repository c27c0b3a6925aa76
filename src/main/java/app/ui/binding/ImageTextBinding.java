/*
 * Abstract binding whose constructor accepts an icon and two text views but passes only the
 * binding component, root view and local field count to ViewDataBinding, storing no views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView icon
            , android.widget.TextView primaryText
            , android.widget.TextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
