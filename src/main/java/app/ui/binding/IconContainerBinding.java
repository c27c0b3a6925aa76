package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Only the icon and the LinearLayout are kept. They are exposed as backButton and container.
 */
public abstract class IconContainerBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final LinearLayout container;

    protected IconContainerBinding(Object o, View view, int bindingCode, ImageView imageView,
                                   LinearLayout linearLayout, TextView textView) {
        super(o, view, bindingCode);
        this.backButton = imageView;
        this.container = linearLayout;
    }

}
