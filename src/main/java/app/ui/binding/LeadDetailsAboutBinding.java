/*
 * Binds the About section of a lead's details from a LeadDetailViewModel. setViewModel stores the
 * model and sets bit 512. executeBindings then reads the model's lead LiveData and observes both
 * that LiveData (slot 7, bit 128) and the lead it holds (slot 5, bit 32). The lead's code, ids and
 * incentive texts fill three title cards and a title text, and decide whether a CardView is shown.
 * The seven included layouts are each observed and run after this binding's own pass, and four of
 * them are given the view model. invalidateAll sets bit 1024, the only bit that also sets the
 * fixed titles of two cards.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.base.MainThreadLiveData;
import app.viewmodel.LeadDetailViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LeadsList;

public class LeadDetailsAboutBinding extends AboutFragmentBinding {
    /**
     * 12 view slots: 0 to 3 are the root, the LinearLayout, the CardView and the title text; 4 to
     * 10 are the seven includes placed under the LinearLayout at index 1; and 11 is the CRM label.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    private final CardView mboundView2;
    /**
     * Bits 1 to 256 each come from one observed slot, with slot n setting bit 2 to the power n;
     * bit 512 comes from setViewModel and bit 1024 from invalidateAll. Higher bits are set only on
     * the local copy in executeBindings, to record branch outcomes.
     */
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"lead_about_item", "lead_details_about_text_card", "lead_details_about_text_card", "lead_detail_about_mobile_item", "lead_detail_about_address_item", "lead_detail_about_assigned_to_item", "lead_details_about_text_card"}, new int[]{4, 5, 6, 7, 8, 9, 10}, new int[]{R.layout.lead_about_item, R.layout.lead_details_about_text_card, R.layout.lead_details_about_text_card, R.layout.lead_detail_about_mobile_item, R.layout.lead_detail_about_address_item, R.layout.lead_detail_about_assigned_to_item, R.layout.lead_details_about_text_card});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.lead_crm_label, 11);
    }

    public LeadDetailsAboutBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private boolean onChangeAddress(LeadSummaryBaseBinding leadSummaryBaseBinding, int fieldId) {
        // Like every onChange method here, only field id 0 counts and sets this slot's bit; other
        // ids are reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeAssignedTo(LeadAddressBaseBinding leadAddressBaseBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeAboutCard(TitleBaseBinding titleBaseBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeAboutItem(DetailBase detailBase, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAboutTextBody(TitleBaseBinding titleBaseBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeAboutTextTrailing(TitleBaseBinding titleBaseBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeLeadDetail(LeadsList.LeadDetail leadDetail, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeLeadLiveData(MainThreadLiveData<LeadsList.LeadDetail> mainThreadLiveData, int fieldId) {
        // When the observed LiveData reports a change, bit 128 is set so the next pass reads the
        // new lead.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeMobile(LeadDetailBinding3 leadMobileItemBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock; changes reported during the pass set bits for
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LeadDetailViewModel leadDetailViewModel = this.viewModel;
        String incentiveDetailCardLabel;
        boolean isLeadSelfReferred;
        String incentiveDetailCardMsg;
        String leadCode;
        int cardVisibility;
        int leadIdVisibility;
        int systemLeadIdVisibility;
        String humanLeadId;
        // 1696 is bit 1024, 512, 128 or 32: a full refresh, a new view model, a new LiveData value
        // and a change to the lead itself all reread the lead.
        if ((dirtyFlags & 1696) != 0) {
            LiveData leadLiveData = leadDetailViewModel != null ? leadDetailViewModel.getLeadDetail() : null;
            // Registering on every pass keeps the slot-7 observer on whichever LiveData the
            // current view model returns.
            updateLiveDataRegistration(7, leadLiveData);
            LeadsList.LeadDetail leadDetail = leadLiveData != null ? (LeadsList.LeadDetail) leadLiveData.getValue() : null;
            // Observing the lead object as well means that a change made on the lead itself (bit
            // 32) rebinds without a new LiveData value.
            updateRegistration(5, leadDetail);
            if (leadDetail != null) {
                leadCode = leadDetail.leadCode;
                incentiveDetailCardLabel = leadDetail.incentiveDetailCardLabel;
                isLeadSelfReferred = leadDetail.isLeadSelfReferred;
                humanLeadId = leadDetail.humanLeadId;
                incentiveDetailCardMsg = leadDetail.incentiveDetailCardMsg;
            } else {
                incentiveDetailCardMsg = null;
                leadCode = null;
                incentiveDetailCardLabel = null;
                isLeadSelfReferred = false;
                humanLeadId = null;
            }
            if ((dirtyFlags & 1696) != 0) {
                // Bit 16384 means self referred and 8192 means not; 8192 is tested below to let
                // the label alone decide on the incentive card.
                dirtyFlags = isLeadSelfReferred ? dirtyFlags | 16384 : dirtyFlags | 8192;
            }
            boolean hasLeadCode = leadCode != null;
            boolean leadCodeNull = leadCode == null;
            boolean hasHumanLeadId = humanLeadId != null;
            if ((dirtyFlags & 1696) != 0) {
                dirtyFlags = hasLeadCode ? dirtyFlags | 4194304 : dirtyFlags | 2097152;
            }
            if ((dirtyFlags & 1696) != 0) {
                dirtyFlags = leadCodeNull ? dirtyFlags | 4096 : dirtyFlags | 2048;
            }
            if ((dirtyFlags & 1696) != 0) {
                dirtyFlags = hasHumanLeadId ? dirtyFlags | 262144 : dirtyFlags | 131072;
            }
            // Visibility 8 is View.GONE: the CardView and the system-id card hide when leadCode is
            // null, and the lead-id card hides when humanLeadId is null.
            cardVisibility = leadCodeNull ? 8 : 0;
            leadIdVisibility = hasHumanLeadId ? 0 : 8;
            systemLeadIdVisibility = hasLeadCode ? 0 : 8;
        } else {
            incentiveDetailCardMsg = null;
            humanLeadId = null;
            cardVisibility = 0;
            leadIdVisibility = 0;
            systemLeadIdVisibility = 0;
            leadCode = null;
            incentiveDetailCardLabel = null;
            isLeadSelfReferred = false;
        }
        // The incentive card shows when the lead is self referred or has a label or a message
        boolean hasIncentive = (dirtyFlags & 8192) != 0 && incentiveDetailCardLabel != null;
        // Self referral alone is enough; when the lead was not reread, the flag is forced to
        // false.
        if ((dirtyFlags & 1696) != 0) {
            if (isLeadSelfReferred) {
                hasIncentive = true;
            }
            if ((dirtyFlags & 1696) != 0) {
                dirtyFlags = hasIncentive ? dirtyFlags | 65536 : dirtyFlags | 32768;
            }
        } else {
            hasIncentive = false;
        }
        // Bit 32768 means no incentive so far, so the message alone decides. For example, a lead
        // that is not self referred, with a null label and a set message, gets 8192, then 32768,
        // then visibility 0.
        boolean showIncentiveCard = (dirtyFlags & 32768) != 0 && incentiveDetailCardMsg != null;
        int incentiveCardVisibility;
        if ((dirtyFlags & 1696) != 0) {
            if (hasIncentive) {
                showIncentiveCard = true;
            }
            if ((dirtyFlags & 1696) != 0) {
                dirtyFlags = showIncentiveCard ? dirtyFlags | 1048576 : dirtyFlags | 524288;
            }
            incentiveCardVisibility = showIncentiveCard ? 0 : 8;
        } else {
            incentiveCardVisibility = 0;
        }
        if ((dirtyFlags & 1696) != 0) {
            // All values taken from the lead are written together, under the same mask that reread
            // them.
            this.primaryInclude.getRoot().setVisibility(leadIdVisibility);
            this.primaryInclude.setSubtitle(humanLeadId);
            this.secondaryInclude.getRoot().setVisibility(incentiveCardVisibility);
            // The card shown through incentiveCardVisibility gets the incentive label and message
            // as its title and subtitle, even while it is hidden.
            this.secondaryInclude.setTitle(incentiveDetailCardLabel);
            this.secondaryInclude.setSubtitle(incentiveDetailCardMsg);
            // leadCode fills both the title text and, below, the subtitle of the system-id card.
            TextViewBindingAdapter.setText(this.titleView, leadCode);
            this.mboundView2.setVisibility(cardVisibility);
            this.tertiaryInclude.getRoot().setVisibility(systemLeadIdVisibility);
            this.tertiaryInclude.setSubtitle(leadCode);
        }
        if ((1024 & dirtyFlags) != 0) {
            // The two fixed titles come from string resources and are written only on a full
            // refresh, not again for each lead.
            this.primaryInclude.setTitle(getRoot().getResources().getString(R.string.lead_details_about_lead_id));
            this.tertiaryInclude.setTitle(getRoot().getResources().getString(R.string.lead_details_about_system_lead_id));
        }
        if ((1536 & dirtyFlags) != 0) {
            // On bit 512 or 1024, four of the includes get the same view model as this binding;
            // the other three receive only the values set above.
            this.headerInclude.setViewModel(leadDetailViewModel);
            this.footerInclude.setViewModel(leadDetailViewModel);
            this.emptyInclude.setViewModel(leadDetailViewModel);
            this.actionInclude.setViewModel(leadDetailViewModel);
        }
        // The includes run after this binding has pushed their values, so they bind what was set
        // in this pass.
        ViewDataBinding.executeBindingsOn(this.actionInclude);
        ViewDataBinding.executeBindingsOn(this.primaryInclude);
        ViewDataBinding.executeBindingsOn(this.tertiaryInclude);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.footerInclude);
        ViewDataBinding.executeBindingsOn(this.emptyInclude);
        ViewDataBinding.executeBindingsOn(this.secondaryInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the seven includes counts as pending here.
        return this.actionInclude.hasPendingBindings() || this.primaryInclude.hasPendingBindings() || this.tertiaryInclude.hasPendingBindings() || this.headerInclude.hasPendingBindings() || this.footerInclude.hasPendingBindings() || this.emptyInclude.hasPendingBindings() || this.secondaryInclude.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1024 alone drives the title block, and since it is part of mask 1696, it also
            // rereads the lead.
            this.mDirtyFlags = 1024;
        }
        this.actionInclude.invalidateAll();
        this.primaryInclude.invalidateAll();
        this.tertiaryInclude.invalidateAll();
        this.headerInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        this.emptyInclude.invalidateAll();
        this.secondaryInclude.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers must stay in step with the bits in the onChange methods and with the
        // registration calls in executeBindings, which use 5 for the lead and 7 for the LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeAboutItem((DetailBase) object, fieldId);
            case 1:
                return onChangeAssignedTo((LeadAddressBaseBinding) object, fieldId);
            case 2:
                return onChangeAboutTextBody((TitleBaseBinding) object, fieldId);
            case 3:
                return onChangeAddress((LeadSummaryBaseBinding) object, fieldId);
            case 4:
                return onChangeAboutTextTrailing((TitleBaseBinding) object, fieldId);
            case 5:
                return onChangeLeadDetail((LeadsList.LeadDetail) object, fieldId);
            case 6:
                return onChangeAboutCard((TitleBaseBinding) object, fieldId);
            case 7:
                return onChangeLeadLiveData((MainThreadLiveData) object, fieldId);
            case 8:
                return onChangeMobile((LeadDetailBinding3) object, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 18 is accepted, and it is cast to the view model.
        if (18 != variableId) {
            return false;
        }
        setViewModel((LeadDetailViewModel) variable);
        return true;
    }

    @Override // AboutFragmentBinding
    public void setViewModel(LeadDetailViewModel leadDetailViewModel) {
        // The view model itself is not observed; the LiveData it exposes is registered during the
        // next pass.
        this.viewModel = leadDetailViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    private LeadDetailsAboutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 9 is the number of observed slots, 0 to 8; the views and include bindings are picked
        // from the mapped array by their slot index.
        super(bindingComponent, view, 9, (TitleBaseBinding) bindings[5], (TitleBaseBinding) bindings[10], (LeadSummaryBaseBinding) bindings[8], (LeadAddressBaseBinding) bindings[9], (LeadDetailBinding3) bindings[7], (TextView) bindings[3], (TextView) bindings[11], (DetailBase) bindings[4], (TitleBaseBinding) bindings[6]);
        // invalidateAll below replaces this all-bits start with 1024.
        this.mDirtyFlags = -1;
        this.titleView.setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.mboundView1 = linearLayout;
        linearLayout.setTag(null);
        CardView cardView = (CardView) bindings[2];
        this.mboundView2 = cardView;
        cardView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
