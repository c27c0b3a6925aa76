/*
 * Declares the base of a data binding for a bank account form. It keeps three edit texts, their
 * input layouts, an included toolbar binding, a confirm button and a progress bar as final public
 * references, plus the account object that the form edits. Subclasses pass every view to the
 * constructor and implement setBankAccounts to fill the account reference and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BankAccountBaseBinding extends ViewDataBinding {
    public final com.google.android.material.textfield.TextInputEditText accountNumberField;

    public final com.google.android.material.textfield.TextInputLayout accountNumberWrapper;

    public final ImageRowBase toolbar;

    public final android.widget.Button confirmButton;

    public final com.google.android.material.textfield.TextInputEditText ifscCodeField;

    public final com.google.android.material.textfield.TextInputLayout ifscCodeWrapper;

    public final com.google.android.material.textfield.TextInputEditText accountNameField;

    public final com.google.android.material.textfield.TextInputLayout accountNameWrapper;

    public final android.widget.ProgressBar progressBar;

    /**
     * This object is shared with the subclass. Its text watchers write edits straight into it, and
     * executeBindings reads it back into the fields. So while it is null, edits are dropped, and
     * the next rebind clears the fields.
     */
    protected com.lorvovex.partnerapp.api.response.ProfileResponse.ConsumerInfo.ConsumerBankAccounts mBankAccounts;

    protected BankAccountBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText accountNumberField
        , com.google.android.material.textfield.TextInputLayout accountNumberWrapper
        , ImageRowBase toolbar
        , android.widget.Button confirmButton
        , com.google.android.material.textfield.TextInputEditText ifscCodeField
        , com.google.android.material.textfield.TextInputLayout ifscCodeWrapper
        , com.google.android.material.textfield.TextInputEditText accountNameField
        , com.google.android.material.textfield.TextInputLayout accountNameWrapper
        , android.widget.ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountNumberField = accountNumberField;
        this.accountNumberWrapper = accountNumberWrapper;
        this.toolbar = toolbar;
        // Marks the toolbar binding as contained in this one; the subclass then forwards its
        // pending checks, invalidation and execution to it. It follows the assignment because it
        // is passed the field just set.
        setContainedBinding(this.toolbar);
        this.confirmButton = confirmButton;
        this.ifscCodeField = ifscCodeField;
        this.ifscCodeWrapper = ifscCodeWrapper;
        this.accountNameField = accountNameField;
        this.accountNameWrapper = accountNameWrapper;
        this.progressBar = progressBar;
    }

    /**
     * Implementations store the account and request a rebind; the subclass below also routes
     * variable id 31 here.
     */
    public abstract void setBankAccounts(com.lorvovex.partnerapp.api.response.ProfileResponse.ConsumerInfo.ConsumerBankAccounts bankAccounts);
}
