/*
 * Abstract base binding that keeps only the LinearLayout it is given, as container. The button,
 * image and text views passed in are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {

    public final LinearLayout container;

    protected LinearContainerBinding(Object bindingComponent, View view, int intValue, Button button,
                                     LinearLayout linearLayout, ImageView imageView, TextView textView) {
        super(bindingComponent, view, intValue);
        this.container = linearLayout;
    }

}
