/*
 * Binds a ConsumerPanCard two ways onto the PAN name and PAN number inputs of a form that also
 * includes a toolbar layout. setPanCard stores the card, sets a dirty bit and requests a rebind;
 * executeBindings then copies the card's name and number into the inputs, and on a full refresh
 * installs text watchers whose inverse listeners write each edit back into the card's fields. The
 * included toolbar is invalidated, checked for pending work and executed together with this
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;

public class KycFormBindingImpl extends KycFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots; the add_kyc_toolbar layout is included in the root, slot 0, and its
        // binding goes into slot 3. Slots 1 and 2, the two PAN inputs, are located through tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"add_kyc_toolbar"},
            new int[] {3},
            new int[] {R.layout.add_kyc_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kyc_number_layout, 4);
        sViewsWithIds.put(R.id.panWrapper, 5);
        sViewsWithIds.put(R.id.aadharNoWrapper, 6);
        sViewsWithIds.put(R.id.aadhar_no, 7);
        sViewsWithIds.put(R.id.nameWrapper, 8);
        sViewsWithIds.put(R.id.kyc_otp_layout, 9);
        sViewsWithIds.put(R.id.aadharOtpWrapper, 10);
        sViewsWithIds.put(R.id.aadhar_otp, 11);
        sViewsWithIds.put(R.id.confirm_add_kyc_button, 12);
        sViewsWithIds.put(R.id.progressbar, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener panNameListener = new InverseBindingListener() {
        // Runs after each text change in panNameInput once its watcher is installed; an edit made
        // while no card is bound is not stored anywhere.
        @Override
        public void onChange() {
            // writes the edited text back to panCard.consumerPanName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(panNameInput);
            com.lorvovex.partnerapp.api.response.ProfileResponse.ConsumerInfo.ConsumerPanCard panCard = mPanCard;
            boolean panCardJavaLangObjectNull = false;
            panCardJavaLangObjectNull = (panCard) != (null);
            if (panCardJavaLangObjectNull) {
                panCard.consumerPanName = ((java.lang.String) (callbackArg_0));
            }
        }
    };
    private InverseBindingListener panNumberListener = new InverseBindingListener() {
        // Same flow for panNumberInput: with no card bound, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // writes the edited text back to panCard.consumerPanNo
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(panNumberInput);
            com.lorvovex.partnerapp.api.response.ProfileResponse.ConsumerInfo.ConsumerPanCard panCard = mPanCard;
            boolean panCardJavaLangObjectNull = false;
            panCardJavaLangObjectNull = (panCard) != (null);
            if (panCardJavaLangObjectNull) {
                panCard.consumerPanNo = ((java.lang.String) (callbackArg_0));
            }
        }
    };

    /**
     * Bits: 0x1 toolbar changed, 0x2 pan card set, 0x4 full refresh. It begins as all ones until
     * the constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1L;

    public KycFormBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private KycFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives field id 0 to the included toolbar. Slot 2 becomes panNameInput
        // and slot 1 panNumberInput, matching the positions in the KycFormBinding constructor.
        super(bindingComponent, root, 1
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (app.ui.binding.ToolbarBaseBinding) bindings[3]
                , (android.widget.Button) bindings[12]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (android.widget.ProgressBar) bindings[13]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.panNameInput.setTag(null);
        this.panNumberInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Cascades the full refresh into the included toolbar so its views are rewritten too.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 31 is the id setPanCard sends to notifyPropertyChanged; any other id returns false.
        if (31 == variableId) {
            setPanCard((com.lorvovex.partnerapp.api.response.ProfileResponse.ConsumerInfo.ConsumerPanCard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.ui.binding.ToolbarBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only for field id 0; other ids return false, so the change is
     * not treated as affecting this binding.
     */
    private boolean onChangeToolbar(app.ui.binding.ToolbarBaseBinding Toolbar, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPanCard(@Nullable com.lorvovex.partnerapp.api.response.ProfileResponse.ConsumerInfo.ConsumerPanCard PanCard) {
        // The card is stored before the dirty bit is set, so the next executeBindings and both
        // inverse listeners see the new card.
        this.mPanCard = PanCard;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setter that runs mid-pass set a new
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String panCardConsumerPanName = null;
        com.lorvovex.partnerapp.api.response.ProfileResponse.ConsumerInfo.ConsumerPanCard panCard = mPanCard;
        java.lang.String panCardConsumerPanNo = null;

        // Mask 0x6 is the card bit or full refresh. With a null card both strings stay null, so
        // setText receives null for both inputs.
        if ((dirtyFlags & 0x6L) != 0) {
                if (panCard != null) {
                    panCardConsumerPanName = panCard.consumerPanName;
                    panCardConsumerPanNo = panCard.consumerPanNo;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.panNameInput, panCardConsumerPanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.panNumberInput, panCardConsumerPanNo);
        }
        // Only a full refresh, bit 0x4, installs the watchers; the constructor's invalidateAll
        // makes that happen on the first pass, and later card changes reuse the same listeners,
        // which read mPanCard on each edit.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.panNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, panNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.panNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, panNumberListener);
        }
        // The toolbar's bindings run on every pass, whatever bits were set.
        executeBindingsOn(toolbar);
    }
}
