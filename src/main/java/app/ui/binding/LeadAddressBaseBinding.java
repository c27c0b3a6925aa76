/*
 * Base binding for the address views of a lead detail. It keeps four text views and a button as
 * final public references, plus a protected view model that subclasses fill through setViewModel.
 * The landmarkView argument is stored as assigneePhoneText and mapButton as assigneeCallButton, so
 * callers reach those views under the latter names.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.LeadDetailViewModel;

public abstract class LeadAddressBaseBinding extends ViewDataBinding {
    public final android.widget.TextView addressLineView;

    public final android.widget.TextView assigneePhoneText;

    public final android.widget.TextView pincodeView;

    public final android.widget.TextView cityView;

    public final android.widget.Button assigneeCallButton;

    protected LeadDetailViewModel viewModel;

    protected LeadAddressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelView
        , android.widget.TextView addressLineView
        , android.widget.TextView landmarkView
        , android.widget.TextView pincodeView
        , android.widget.TextView cityView
        , android.widget.Button mapButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLineView = addressLineView;
        this.assigneePhoneText = landmarkView;
        this.pincodeView = pincodeView;
        this.cityView = cityView;
        this.assigneeCallButton = mapButton;
    }

    public abstract void setViewModel(LeadDetailViewModel viewModel);
}
