/*
 * Binds an agent card from a LeadDetailViewModel. It follows the view model's lead-detail LiveData
 * and reads the lead's agent data. It then shows the agent's name, contact, branch name and branch
 * city, hides any of the contact, branch name and branch city that is null, and hides the whole
 * card when contact and name are both null. Two observed slots drive rebinds: slot 0 watches the
 * LeadDetail (bit 0x1) and slot 1 the LiveData (bit 0x2). setViewModel raises 0x4 and
 * invalidateAll raises 0x8. executeBindings re-registers both slots on each pass, so observation
 * follows the current view model and value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.base.MainThreadLiveData;
import app.viewmodel.LeadDetailViewModel;
import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LeadsList;

public class LeadCardBinding extends LeadAddressBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    private final CardView rootCard;

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 0x8.
     */
    private long dirtyFlags = -1;

    static {
        // Slots 5 and 6 are found by id, and slots 1 to 4 come from tagged views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.assigned_label, 5);
        viewsWithIds.put(R.id.call_button_ar, 6);
    }


    public LeadCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 18, the view model, is accepted.
        if (18 == variableId) {
            setViewModel((LeadDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside the 0xf mask, so a full invalidation rewrites every view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private LeadCardBinding(DataBindingComponent bindingComponent, View menu,
                            Object[] views) {
        // localFieldCount 2 reserves the two observed slots that onFieldChange dispatches on.
        super(bindingComponent, menu, 2, (TextView) views[5], (TextView) views[1], (TextView) views[2],
                (TextView) views[4], (TextView) views[3], (Button) views[6]);
        this.addressLineView.setTag(null);
        this.assigneePhoneText.setTag(null);
        this.pincodeView.setTag(null);
        this.cityView.setTag(null);
        this.rootCard = (CardView) views[0];
        this.rootCard.setTag(null);
        setRootTag(menu);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable LeadDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass fetch the LiveData from the new view model and move the
            // slot 1 registration to it.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLeadDetail((LeadsList.LeadDetail) object, fieldId);
            case 1:
                // Slot 1 is registered in executeBindings with whatever getLeadDetail returns.
                return onChangeLeadDetailData((MainThreadLiveData<LeadsList.LeadDetail>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLeadDetail(LeadsList.LeadDetail leadDetail, int fieldId) {
        switch (fieldId) {
            // Only field id 0 raises a bit. Any other field id returns false and causes no rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLeadDetailData(MainThreadLiveData<LeadsList.LeadDetail> leadDetailData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and then clearing under the lock lets changes that arrive during this pass
            // raise bits for the next one.
            this.dirtyFlags = 0;
        }
        LeadDetailViewModel viewModel = this.viewModel;
        LeadsList.LeadDetail leadDetail = null;
        LiveData<LeadsList.LeadDetail> leadDetailData = null;

        String agentDataContact = null;
        java.lang.String agentDataName = null;
        java.lang.String agentDataBranchCity = null;

        java.lang.String agentDataBranchName = null;
        boolean agentDataBranchNameNull = false;
        boolean agentDataBranchCityNull = false;
        boolean agentDataContactNull = false;
        // true only when both the contact and the name are missing
        boolean agentDataContactAndNameNull;

        int agentDataBranchCityVisibility = 0;
        int rootCardVisibility = 0;
        int agentDataBranchNameVisibility = 0;
        int agentDataContactVisibility = 0;
        LeadsList.AgentData agentData = null;

        // Any of the four input bits leads to a full recompute, because there is no per-field
        // mask.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                leadDetailData = viewModel.getLeadDetail();
            }
            // With no view model this passes null, which clears slot 1, so a previously observed
            // LiveData no longer triggers rebinds.
            updateLiveDataRegistration(1, leadDetailData);

            if (leadDetailData != null) {
                // getValue can be null before the LiveData holds a value, which leaves every agent
                // string null and hides the card.
                leadDetail = leadDetailData.getValue();
            }
            // Re-registering on each pass moves slot 0 to whichever LeadDetail the LiveData now
            // holds.
            updateRegistration(0, leadDetail);

            if (leadDetail != null) {
                agentData = leadDetail.agentData;
            }

            if (agentData != null) {
                agentDataContact = agentData.contact;
                agentDataBranchName = agentData.branchName;
                agentDataBranchCity = agentData.branchCity;
                agentDataName = agentData.name;
            }

            agentDataContactNull = (agentDataContact) == (null);
            agentDataBranchNameNull = (agentDataBranchName) == (null);
            agentDataBranchCityNull = (agentDataBranchCity) == (null);
            if ((dirtyFlags & 0xfL) != 0) {
                if (agentDataContactNull) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (agentDataBranchNameNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (agentDataBranchCityNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            agentDataContactVisibility = ((agentDataContactNull) ? (View.GONE) : (View.VISIBLE));
            agentDataBranchNameVisibility = ((agentDataBranchNameNull) ? (View.GONE) : (View.VISIBLE));
            agentDataBranchCityVisibility = ((agentDataBranchCityNull) ? (View.GONE) : (View.VISIBLE));
        }

        // Bit 0x2000 is set above only when the contact is null, so this is true only when contact
        // and name are both null. For example, a null contact with name "A" gives false and the
        // card stays visible, while both null gives true.
        agentDataContactAndNameNull = ((dirtyFlags & 0x2000L) != 0) && ((agentDataName) == (null));
        if ((dirtyFlags & 0xfL) != 0) {
            if (!agentDataContactNull) {
                agentDataContactAndNameNull = false;
            }
            if (agentDataContactAndNameNull) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
            // The card becomes GONE only in the both-null case, which also hides every text inside
            // it.
            rootCardVisibility = ((agentDataContactAndNameNull) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0xfL) != 0) {

            // addressLineView shows the agent name and its visibility is not set here, while
            // pincodeView shows the branch city and cityView the branch name.
            TextViewBindingAdapter.setText(this.addressLineView, agentDataName);
            TextViewBindingAdapter.setText(this.assigneePhoneText, agentDataContact);
            this.assigneePhoneText.setVisibility(agentDataContactVisibility);
            TextViewBindingAdapter.setText(this.pincodeView, agentDataBranchCity);
            this.pincodeView.setVisibility(agentDataBranchCityVisibility);
            TextViewBindingAdapter.setText(this.cityView, agentDataBranchName);
            this.cityView.setVisibility(agentDataBranchNameVisibility);
            this.rootCard.setVisibility(rootCardVisibility);
        }
    }
}
