package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with an image and a LinearLayout container. It receives title but keeps only
 * the image (as backButton) and container as fields.
 */
public abstract class ImageLayoutBase extends ViewDataBinding {

    public final ImageView backButton;

    public final LinearLayout container;

    protected ImageLayoutBase(Object bindingComponent, View root, int localFieldCount
            , ImageView image
            , LinearLayout container
            , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = image;
        this.container = container;
    }
}
