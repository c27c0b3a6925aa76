/*
 * Base binding that keeps an action button and four text views as final public references. It also
 * holds protected title, subtitle, phone and email strings for a subclass to bind into them. It
 * has no dirty flags, setters or observed fields itself; the subclass passes every view and its
 * local field count through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HelpItemBaseBinding2 extends ViewDataBinding {
    protected String title;

    protected String subtitle;

    protected String phone;

    protected String email;

    public final android.widget.Button actionButton;

    public final android.widget.TextView titleView;

    public final android.widget.TextView descriptionView;

    public final android.widget.TextView phoneView;

    public final android.widget.TextView emailView;

    protected HelpItemBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , android.widget.TextView titleView
        , android.view.View spaceView
        , android.widget.TextView descriptionView
        , android.widget.TextView phoneView
        , android.widget.TextView emailView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.phoneView = phoneView;
        this.emailView = emailView;
    }

}
