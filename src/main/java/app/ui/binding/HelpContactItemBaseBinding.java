/*
 * Base binding for an item showing a HelpContactItem. It holds three text views as final public
 * references, plus a protected item and presenter for subclasses to read. It defines no setters,
 * dirty flags or binding logic of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.filter.ContactActions;

public abstract class HelpContactItemBaseBinding extends ViewDataBinding {
    public final android.widget.TextView titleView;

    public final android.widget.TextView subtitleView;

    public final android.widget.TextView contactView;

    protected com.lorvovex.partnerapp.api.response.HelpResponse.HelpContactItem helpContactItem;

    protected ContactActions presenter;

    protected HelpContactItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        , android.widget.TextView contactView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contactView = contactView;
    }
}
