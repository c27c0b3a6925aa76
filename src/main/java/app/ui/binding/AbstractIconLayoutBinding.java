package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding holding one icon view and a root LinearLayout as public final fields, both set once
 * in the constructor. The icon arrives as the parameter iconView but is exposed under the name
 * backButton.
 */
public abstract class AbstractIconLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout rootLayout;

    protected AbstractIconLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView,
                                        LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = iconView;
        this.rootLayout = rootLayout;
    }
}
