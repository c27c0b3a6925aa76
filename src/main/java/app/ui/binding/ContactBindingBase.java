/*
 * Abstract base binding that keeps a button and two text views and holds title, description,
 * subtitle and enabled state for subclasses to bind. The fourth view argument is accepted but not
 * stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContactBindingBase extends ViewDataBinding {

    public final Button actionButton;
    public final TextView primaryText;
    public final TextView secondaryText;

    protected String title;
    protected String description;
    protected String subtitle;
    protected boolean enabled;


    protected ContactBindingBase(Object bindingComponent, View view, int intValue, Button button,
                                 TextView second, TextView third, View fourView) {
        super(bindingComponent, view, intValue);
        actionButton = button;
        primaryText = second;
        secondaryText = third;
    }

}
