/*
 * Binds a CardView row showing the agent assigned to a lead, read through a LeadDetailViewModel.
 * executeBindings goes from viewModel to its lead-detail LiveData, then to that LiveData's current
 * LeadDetail, then to agentData, registering both the LiveData and the LeadDetail as observed
 * fields so a change in either marks this binding dirty. The agent's name and contact fill two
 * text views, the contact view hides when there is no contact, and the whole card hides when the
 * agent has neither.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LeadsList;

public class LeadItemBindingImpl extends ViewModelTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the assigned label and call button are found by id; slots 1 and 2, the two text
        // views, come from tags, and slot 0 is the root card.
        sViewsWithIds.put(R.id.assigned_label, 3);
        sViewsWithIds.put(R.id.call_button_ar, 4);
    }

    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;

    /**
     * Bits: 0x1 LiveData changed, 0x2 LeadDetail changed, 0x4 view model set, 0x8 full refresh;
     * mask 0xf means any of them. Higher bits are set inside executeBindings to record which
     * branch a pass took.
     */
    private long dirtyFlags = -1L;

    public LeadItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LeadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2: field id 0 is the lead-detail LiveData and id 1 the LeadDetail it
        // holds, as registered in executeBindings.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[4]
        );
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 18 matches the id setViewModel passes to notifyPropertyChanged.
        if (18 == variableId) {
            setViewModel((app.viewmodel.LeadDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeObservableLead((app.base.MainThreadLiveData<com.lorvovex.partnerapp.api.response.LeadsList.LeadDetail>) object, fieldId);
            case 1:
                return onChangeLeadDetail((com.lorvovex.partnerapp.api.response.LeadsList.LeadDetail) object, fieldId);
        }
        return false;
    }

    private boolean onChangeObservableLead(app.base.MainThreadLiveData<com.lorvovex.partnerapp.api.response.LeadsList.LeadDetail> ObservableLead, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Mirrors onChangeObservableLead for the LeadDetail object itself, using bit 0x2; only field
     * id 0 counts.
     */
    private boolean onChangeLeadDetail(com.lorvovex.partnerapp.api.response.LeadsList.LeadDetail LeadDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.viewmodel.LeadDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.viewmodel.LeadDetailViewModel viewModel = this.viewModel;
        boolean cardGone = true;
        java.lang.String agentContact = null;
        int cardVisibility = 0;
        java.lang.String agentName;
        boolean contactNull;
        int contactVisibility;

        if ((dirtyFlags & 0xfL) != 0) {
            LiveData observableLead;
            if (viewModel != null) {
                observableLead = viewModel.getLeadDetail();
            } else {
                observableLead = null;
            }
            // Registering under field id 0 moves observation to the current LiveData, or drops it
            // when null, so a later change in that LiveData arrives through onFieldChange.
            updateLiveDataRegistration(0, observableLead);
            LeadsList.LeadDetail leadDetail;
            if (observableLead != null) {
                leadDetail = (LeadsList.LeadDetail) observableLead.getValue();
            } else {
                leadDetail = null;
            }
            // Field id 1 tracks the LeadDetail value; a null view model, LiveData or value leaves
            // the later lookups null, so every shown string is null.
            updateRegistration(1, leadDetail);
            LeadsList.AgentData agentData;
            if (leadDetail != null) {
                agentData = leadDetail.agentData;
            } else {
                agentData = null;
            }
            if (agentData != null) {
                agentContact = agentData.contact;
                agentName = agentData.name;
            } else {
                agentName = null;
            }
            // agentContact starts as null, so a missing agentData also counts as no contact.
            contactNull = agentContact == null;
            if ((dirtyFlags & 0xfL) != 0) {
                if (contactNull) {
                    // 0x200 records that the contact is null; the card test below reads it.
                    dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                }
            }
            contactVisibility = contactNull ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            agentName = null;
            contactVisibility = 0;
            contactNull = false;
        }
        // the card is hidden only when the agent has neither contact nor name
        if ((dirtyFlags & 0x200L) == 0 || agentName != null) {
            cardGone = false;
        }
        // A non-null contact also clears cardGone; cardVisibility otherwise keeps its initial 0,
        // which is View.VISIBLE.
        if ((dirtyFlags & 0xfL) != 0) {
            if (!contactNull) {
                cardGone = false;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= cardGone ? 0x20L : 0x10L;
            }
            if (cardGone) {
                cardVisibility = android.view.View.GONE;
            }
        }
        // All four writes happen together on any change; with no dirty bit, the views keep what
        // the last pass wrote.
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, agentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, agentContact);
            this.detailText.setVisibility(contactVisibility);
            this.rootCard.setVisibility(cardVisibility);
        }
    }
}
