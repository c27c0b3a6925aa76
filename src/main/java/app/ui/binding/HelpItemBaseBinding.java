package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvovex.partnerapp.api.response.GlobalHelpResponse;

import app.ui.filter.ContactActions;

/**
 * presenter and detail are protected so subclass bindings can store and read them. The three text
 * views are fixed at construction.
 */
public abstract class HelpItemBaseBinding extends ViewDataBinding {
    protected ContactActions presenter;
    protected GlobalHelpResponse.Detail detail;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    protected HelpItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
        , TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }
}
