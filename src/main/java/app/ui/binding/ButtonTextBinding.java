/*
 * Base binding that exposes a button and two text views from its layout, and holds four layout
 * values for a subclass to bind: a close-button flag and three strings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBinding extends ViewDataBinding {
    // views
    public final Button primaryButton;
    public final TextView cancelText;
    public final TextView okText;
    // variables
    protected boolean showCloseButton;
    /**
     * These strings and showCloseButton are protected so a subclass can set and apply them;
     * nothing in this class reads them.
     */
    protected String messageText;
    protected String buttonLabel;
    protected String titleText;

    protected ButtonTextBinding(Object bindingComponent, View root, int localFieldCount
        , Button primaryButton
        , View closeButtonView
        , TextView cancelText
        , TextView okText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.cancelText = cancelText;
        this.okText = okText;
    }
}
