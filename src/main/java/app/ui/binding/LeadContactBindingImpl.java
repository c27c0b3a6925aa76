/*
 * Binds a lead's contact card to a LeadDetailViewModel set under variable id 18. executeBindings
 * follows viewModel, then its lead detail LiveData, then that LiveData's current value, then
 * agentData and customerData, stopping at any null and leaving the rest null. On the way it
 * registers the LiveData as local field 0 and the value as local field 1, so a new LiveData value
 * or a change on the lead detail sets bit 1 or bit 2 and schedules another pass. Each pass writes
 * the action button's enabled state and phoneText together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LeadsList;

import app.base.MainThreadLiveData;
import app.viewmodel.LeadDetailViewModel;

/**
 * Binds the call button's enabled state and phoneText to the lead detail held in
 * viewModel.getLeadDetail().
 */
public class LeadContactBindingImpl extends LeadDetailBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final CardView rootCard;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mobile_element, 3);
        sViewsWithIds.put(R.id.mobile_label, 4);
        sViewsWithIds.put(R.id.call_button, 5);
        sViewsWithIds.put(R.id.email_element, 6);
        sViewsWithIds.put(R.id.email_label, 7);
        sViewsWithIds.put(R.id.email, 8);
    }

    // dirty bits: 1 = lead detail live data, 2 = lead detail, 4 = viewModel, 8 = everything
    private long mDirtyFlags = -1L;

    public LeadContactBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root card in 0, two bound views in 1 and 2, and the ids listed above in
        // 3 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LeadContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the lead detail LiveData and 1 for the lead detail
        // object itself.
        super(bindingComponent, root, 2
                , (Button) bindings[5]
                , (TextView) bindings[8]
                , (Button) bindings[2]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[4]
        );
        this.actionButton.setTag(null);
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 stands for everything and falls inside the mask 15 that executeBindings
            // checks.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 18 is accepted; any other id returns false.
        if (18 == variableId) {
            setViewModel((LeadDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LeadDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 alone is enough to recompute the whole chain, since executeBindings uses one
            // mask for all four bits.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLeadDetailsChanged((MainThreadLiveData<LeadsList.LeadDetail>) object, fieldId);
            case 1:
                return onLeadDetailChanged((LeadsList.LeadDetail) object, fieldId);
        }
        return false;
    }
    private boolean onLeadDetailsChanged(MainThreadLiveData<LeadsList.LeadDetail> LeadDetails, int fieldId) {
        // fieldId 0 from the LiveData sets bit 1; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLeadDetailChanged(LeadsList.LeadDetail LeadDetail, int fieldId) {
        // Same rule for the lead detail object, which sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets changes that arrive during binding set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvovex.partnerapp.api.response.LeadsList.CustomerData leadDetailCustomerData = null;
        java.lang.String customerDataContact = null;
        LiveData<LeadsList.LeadDetail> leadDetails = null;
        com.lorvovex.partnerapp.api.response.LeadsList.LeadDetail leadDetailsValue = null;
        LeadDetailViewModel viewModel = this.viewModel;
        boolean callButtonEnabled = false;
        com.lorvovex.partnerapp.api.response.LeadsList.AgentData leadDetailAgentData = null;
        java.lang.String agentDataContact = null;

        // Mask 15 covers bits 1, 2, 4 and 8, so any change recomputes both outputs from the view
        // model down.
        if ((dirtyFlags & 15L) != 0) {
            if (viewModel != null) {
                // read viewModel.getLeadDetail()
                leadDetails = viewModel.getLeadDetail();
            }
            // Re-registering on each pass keeps field 0 pointed at the LiveData of the current
            // view model, even when that is null.
            updateLiveDataRegistration(0, leadDetails);

            if (leadDetails != null) {
                // read viewModel.leadDetail.getValue()
                leadDetailsValue = leadDetails.getValue();
            }
            // Likewise field 1 follows whichever lead detail is the LiveData's current value.
            updateRegistration(1, leadDetailsValue);

            if (leadDetailsValue != null) {
                // read viewModel.leadDetail.agentData
                leadDetailAgentData = leadDetailsValue.agentData;
                // read viewModel.leadDetail.customerData
                leadDetailCustomerData = leadDetailsValue.customerData;
            }

            if (leadDetailAgentData != null) {
                // read viewModel.leadDetail.agentData.contact
                agentDataContact = leadDetailAgentData.contact;
            }
            if (leadDetailCustomerData != null) {
                // read viewModel.leadDetail.customerData.contact
                customerDataContact = leadDetailCustomerData.contact;
            }
            // the call button is enabled only while the agent has no contact
            if (agentDataContact == null) {
                // Example: a missing viewModel, an empty LiveData, no agentData or an agent
                // without contact all leave agentDataContact null and enable the button; an agent
                // contact of "12345" leaves it disabled.
                callButtonEnabled = true;
            }
        }
        if ((dirtyFlags & 15L) != 0) {
            // The enabled state and the phone text are always written together under the same
            // mask.
            this.actionButton.setEnabled(callButtonEnabled);
            // phoneText shows the customer's contact. A null contact is written as is.
            TextViewBindingAdapter.setText(this.phoneText, customerDataContact);
        }
    }
}
