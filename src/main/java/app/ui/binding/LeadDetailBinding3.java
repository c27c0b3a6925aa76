/*
 * Abstract binding for a lead row that takes eight views, exposes two buttons and one text view as
 * public fields, and holds a LeadDetailViewModel variable whose setter a subclass supplies.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class LeadDetailBinding3 extends ViewDataBinding {

    // views
    @NonNull public final android.widget.Button callButton;
    @NonNull public final android.widget.Button actionButton;
    @NonNull public final android.widget.TextView phoneText;
    // variables
    protected app.viewmodel.LeadDetailViewModel viewModel;

    /**
     * Of the eight views passed, only callButton, actionButton and phoneText are stored.
     */
    protected LeadDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button callButton
        , android.widget.TextView assignedLabel
        , android.widget.Button actionButton
        , android.widget.RelativeLayout actionLayout
        , android.widget.TextView statusText
        , android.widget.TextView nameText
        , android.widget.RelativeLayout detailLayout
        , android.widget.TextView detailText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callButton = callButton;
        this.actionButton = actionButton;
        this.phoneText = nameText;
    }

    /**
     * Storing the model and scheduling a rebind are left to the subclass.
     */
    public abstract void setViewModel(@Nullable app.viewmodel.LeadDetailViewModel ViewModel);
}
