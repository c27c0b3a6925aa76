/*
 * Abstract binding for a form that exposes an included toolbar, a confirm button, two LinearLayout
 * sections, the PAN name and PAN number inputs with their wrapping layouts, and a progress bar,
 * plus a ConsumerPanCard variable that a subclass binds through setPanCard. The constructor takes
 * thirteen views in a fixed order and keeps nine; the aadhar number and OTP inputs and layouts are
 * accepted but not stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class KycFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final app.ui.binding.ToolbarBaseBinding toolbar;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.LinearLayout kycNumberLayout;
    @NonNull
    public final android.widget.LinearLayout kycOtpLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText panNameInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout panNameLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText panNumberInput;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout panNumberLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    // variables
    protected com.lorvovex.partnerapp.api.response.ProfileResponse.ConsumerInfo.ConsumerPanCard mPanCard;

    /**
     * Arguments are matched by position, so adding or reordering a parameter here must be mirrored
     * in the super call of KycFormBindingImpl.
     */
    protected KycFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.textfield.TextInputEditText aadharNoInput
            , com.google.android.material.textfield.TextInputLayout aadharNoLayout
            , com.google.android.material.textfield.TextInputEditText aadharOtpInput
            , com.google.android.material.textfield.TextInputLayout aadharOtpLayout
            , app.ui.binding.ToolbarBaseBinding toolbar
            , android.widget.Button confirmButton
            , android.widget.LinearLayout kycNumberLayout
            , android.widget.LinearLayout kycOtpLayout
            , com.google.android.material.textfield.TextInputEditText panNameInput
            , com.google.android.material.textfield.TextInputLayout panNameLayout
            , com.google.android.material.textfield.TextInputEditText panNumberInput
            , com.google.android.material.textfield.TextInputLayout panNumberLayout
            , android.widget.ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Registers the included toolbar binding as contained in this one, so the toolbar is tied
        // to this binding as its parent.
        setContainedBinding(this.toolbar);
        this.confirmButton = confirmButton;
        this.kycNumberLayout = kycNumberLayout;
        this.kycOtpLayout = kycOtpLayout;
        this.panNameInput = panNameInput;
        this.panNameLayout = panNameLayout;
        this.panNumberInput = panNumberInput;
        this.panNumberLayout = panNumberLayout;
        this.progressBar = progressBar;
    }

    /**
     * KycFormBindingImpl implements this by storing the card, setting a dirty bit and requesting a
     * rebind.
     */
    public abstract void setPanCard(@Nullable com.lorvovex.partnerapp.api.response.ProfileResponse.ConsumerInfo.ConsumerPanCard PanCard);
}
