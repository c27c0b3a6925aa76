/*
 * Binds a bank account object two ways to three text inputs. Setting the account copies its
 * accountNumber, ifscCode and accountName into the fields, and each edit copies a field's text
 * back into the same object. A long of dirty bits records what changed: bit 1 is the included
 * toolbar, bit 2 the account, and bit 4 a full invalidation. Setters set bits and request a
 * rebind. executeBindings takes the bits under the lock, rewrites the text when bit 2 or 4 is set,
 * and attaches the text watchers only on bit 4. Pending checks, invalidation and execution are
 * also forwarded to the toolbar binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvovex.partnerapp.api.response.ProfileResponse;

public class BankAccountFormBinding extends BankAccountBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    private final android.widget.FrameLayout container;
    private final android.widget.LinearLayout bodyLayout;
    // two-way bindings: each copies the edited text back into the bound account
    private InverseBindingListener accountNameFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String accountName = TextViewBindingAdapter.getTextString(accountNameField);
            // The field is read into a local, so the null check and the write use the same
            // account. With no account bound, the typed text is dropped and kept nowhere for a
            // later account.
            ProfileResponse.ConsumerInfo.ConsumerBankAccounts bankAccounts = mBankAccounts;
            if (bankAccounts != null) {
                bankAccounts.accountName = accountName;
            }
        }
    };
    /**
     * Each keystroke rereads mBankAccounts, so it writes into whichever account is bound at that
     * moment, not the one bound when the watcher was attached.
     */
    private InverseBindingListener accountNumberFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String accountNumber = TextViewBindingAdapter.getTextString(accountNumberField);
            ProfileResponse.ConsumerInfo.ConsumerBankAccounts bankAccounts = mBankAccounts;
            if (bankAccounts != null) {
                bankAccounts.accountNumber = accountNumber;
            }
        }
    };
    private InverseBindingListener ifscCodeFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String ifscCode = TextViewBindingAdapter.getTextString(ifscCodeField);
            ProfileResponse.ConsumerInfo.ConsumerBankAccounts bankAccounts = mBankAccounts;
            if (bankAccounts != null) {
                bankAccounts.ifscCode = ifscCode;
            }
        }
    };
    /**
     * Starts with every bit set, so the binding counts as pending from creation; the constructor's
     * invalidateAll narrows it to bit 4.
     */
    private long mDirtyFlags = -1L;

    static {
        // Tells mapBindings that the layout holds eleven bound views and that view index 1
        // includes the toolbar layout, whose binding goes to index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"add_bank_account_toolbar"}, new int[]{5}, new int[]{com.lorvovex.adanicap_josh.R.layout.add_bank_account_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by binding tag and get fixed slots 6 to 10,
        // which the private constructor reads back from the bindings array.
        sViewsWithIds.put(com.lorvovex.adanicap_josh.R.id.accountNoWrapper, 6);
        sViewsWithIds.put(com.lorvovex.adanicap_josh.R.id.ifscCodeWrapper, 7);
        sViewsWithIds.put(com.lorvovex.adanicap_josh.R.id.nameWrapper, 8);
        sViewsWithIds.put(com.lorvovex.adanicap_josh.R.id.confirm_add_bank_button, 9);
        sViewsWithIds.put(com.lorvovex.adanicap_josh.R.id.progressbar, 10);
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 31 is handled. A value of another type throws ClassCastException on the
        // cast, and any other id returns false so the caller knows it was not taken.
        if (31 == variableId) {
            setBankAccounts((com.lorvovex.partnerapp.api.response.ProfileResponse.ConsumerInfo.ConsumerBankAccounts) variable);

            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is a contained binding, so its own pending work keeps this binding pending
        // even when no local bit is set.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 4 alone satisfies both masks in executeBindings: 0x6
            // rewrites the text and 0x4 reattaches the watchers, so earlier bits add nothing.
            mDirtyFlags = 4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    private BankAccountFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices follow the layout mapping: 0 is the root frame, 1 the body, 2 to 4 the
        // three edit texts, 5 the included toolbar, and 6 to 10 the id-mapped views. One observed
        // field is declared, which onFieldChange treats as the toolbar.
        super(bindingComponent, root, 1
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (ImageRowBase) bindings[5]
                , (android.widget.Button) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (android.widget.ProgressBar) bindings[10]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.accountNumberField.setTag(null);
        this.ifscCodeField.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.accountNameField.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }


    public BankAccountFormBinding(DataBindingComponent bindingComponent, View root) {
        // Locates all eleven views by tag and id, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    // setters
    @Override
    public void setBankAccounts(com.lorvovex.partnerapp.api.response.ProfileResponse.ConsumerInfo.ConsumerBankAccounts BankAccounts) {
        // The field is written before the bit is set, so a rebind triggered by that bit always
        // sees the new account.
        this.mBankAccounts = BankAccounts;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, and a change to it is handled as a toolbar change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbar((ImageRowBase) object, fieldId);
    }

    private boolean onChangeToolbar(ImageRowBase toolbar, int fieldId) {
        // Only fieldId 0 sets bit 1. That bit feeds none of the masks in executeBindings, but it
        // keeps hasPendingBindings true until the next pass clears it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and zeroed under the lock. A setter that runs during binding
            // therefore sets fresh bits and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvovex.partnerapp.api.response.ProfileResponse.ConsumerInfo.ConsumerBankAccounts bankAccounts = this.mBankAccounts;

        boolean bankAccountsNotNull = false;
        java.lang.String bankAccountsAccountName = null;
        java.lang.String bankAccountsAccountNumber = null;
        java.lang.String bankAccountsIfscCode = null;

        if ((dirtyFlags & 0x6L) != 0) {


            // With no account bound, the three strings stay null and all three fields are cleared.
            // Example: after the first bind, setting an account with accountNumber "123" and
            // ifscCode null sets only bit 2. The number field shows 123, the ifsc field is
            // emptied, and the watchers are not reattached.
            bankAccountsNotNull = (bankAccounts) != (null);
            if (bankAccountsNotNull) {


                bankAccountsAccountNumber = bankAccounts.accountNumber;
                bankAccountsAccountName = bankAccounts.accountName;
                bankAccountsIfscCode = bankAccounts.ifscCode;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.accountNumberField, bankAccountsAccountNumber);
            TextViewBindingAdapter.setText(this.ifscCodeField, bankAccountsIfscCode);
            TextViewBindingAdapter.setText(this.accountNameField, bankAccountsAccountName);
        }
        // Watchers are attached only on a full invalidation, such as the constructor's; a plain
        // setBankAccounts leaves the watchers already attached in place.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.accountNumberField, null, null, null, accountNumberFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.ifscCodeField, null, null, null, ifscCodeFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.accountNameField, null, null, null, accountNameFieldandroidTextAttrChanged);
        }
        // Runs the toolbar's pending bindings on every pass, whichever local bits were set.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
