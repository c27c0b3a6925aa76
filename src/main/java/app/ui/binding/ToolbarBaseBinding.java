/*
 * Abstract base binding for a toolbar with a back image, a title text and the layout that holds
 * them. Each view is stored once in a final field, and the back argument is kept as backButton.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final LinearLayout toolbarLayout;
    public final TextView titleText;
    protected ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView back
        , LinearLayout toolbarLayout
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = back;
        this.toolbarLayout = toolbarLayout;
        this.titleText = titleText;
    }
}
