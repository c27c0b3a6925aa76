/*
 * Holds the divider and the two text views of a simple text row, set once by the protected
 * constructor. It also holds the three values that a subclass's setVariable stores and its
 * executeBindings writes into those views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dv_simple_text_layout, one row of a nested selection: a title (variable 10)
 * over a subtitle (variable 15), with a divider that the first row (variable 28) hides.
 */
public abstract class SimpleTextLayoutBinding extends ViewDataBinding {

    // views
    public final View divider;
    public final TextView subtitleText;
    public final TextView titleText;
    // variables
    protected String title;
    protected String subtitle;
    /**
     * Defaults to false, so a row shows its divider until it is marked as the first row.
     */
    protected boolean firstItem;

    protected SimpleTextLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , View divider
        , TextView subtitleText
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
