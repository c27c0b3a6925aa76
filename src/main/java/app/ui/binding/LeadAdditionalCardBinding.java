/*
 * Abstract binding base that only declares a bindable additionalCard of type
 * LeadsList.LeadAdditionalCard and forwards its constructor arguments to ViewDataBinding; it holds
 * no views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvovex.partnerapp.api.response.LeadsList;

public abstract class LeadAdditionalCardBinding extends ViewDataBinding {
    @Bindable
    protected LeadsList.LeadAdditionalCard additionalCard;


    protected LeadAdditionalCardBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
