/*
 * Abstract base binding for one manual entry row. Its views are final and set once, and it links
 * no contained bindings because it has no includes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvovex.partnerapp.api.response.HelpResponse;

import app.ui.filter.ContactActions;

/**
 * Button and two text views for one manual entry. presenter and urlManuals are left for subclasses to
 * set.
 */
public abstract class UrlManualBaseBinding extends ViewDataBinding {
    public final Button actionButton;
    protected ContactActions presenter;
    protected HelpResponse.UrlUserManuals urlManuals;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * The views are stored in the order the subclass passes them: the button first, then the title
     * and subtitle.
     */
    protected UrlManualBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
