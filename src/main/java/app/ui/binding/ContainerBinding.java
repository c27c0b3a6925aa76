/*
 * Defines an abstract binding that exposes the container LinearLayout of its layout as a final
 * field, assigned once in the protected constructor after the superclass is set up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

    // views
    public final LinearLayout containerLayout;

    protected ContainerBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout containerLayout
        , ImageView backImageView
        , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
    }
}
