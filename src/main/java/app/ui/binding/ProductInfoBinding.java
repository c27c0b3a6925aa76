package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a title over a subtitle, with a divider and an action button; subclasses
 * store the title and subtitle strings.
 */
public abstract class ProductInfoBinding extends ViewDataBinding {

    // views
    public final Button actionButton;
    public final View divider;
    public final TextView subtitleText;
    public final TextView titleText;
    // variables
    protected String title;
    protected String subtitle;

    protected ProductInfoBinding(Object bindingComponent, View root, int localFieldCount
        , Button actionButton
        , View divider
        , TextView subtitleText
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
