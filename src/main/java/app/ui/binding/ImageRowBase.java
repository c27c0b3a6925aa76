/*
 * Abstract binding base for a row with a back image, a LinearLayout container and a title. The
 * constructor stores each view it receives, exposing the image as backButton and the title as
 * titleText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBase extends ViewDataBinding {

    public final ImageView backButton;
    public final LinearLayout container;
    public final TextView titleText;

    protected ImageRowBase(Object bindingComponent, View root, int localFieldCount
            , ImageView image
            , LinearLayout container
            , TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = image;
        this.container = container;
        this.titleText = title;
    }
}
