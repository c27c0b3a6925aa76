/*
 * Binds one lead-detail card: a name, a detail line, a status label with a coloured background, a
 * follow-up line, a rejected-reason line, and an action button whose text colour depends on
 * whether the lead is editable. The view model is the only layout variable. executeBindings()
 * reads the view model's lead LiveData, observes both that LiveData and the lead object, and
 * pushes values into the views. setViewModel() and onFieldChange() set dirty bits, and
 * executeBindings() uses bit masks to reread and reapply only the views those bits affect.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LeadsList;

import app.adapters.LeadDetailBinder;
import app.viewmodel.LeadDetailViewModel;

public class LeadDetailCardBindingImpl extends LeadSalesAboutItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the label view is found by id, in slot 7; the other six views are found by binding
        // tag, and the constructor clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label, 7);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;

    public LeadDetailCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LeadDetailCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers the two observed objects, the lead and its LiveData
        // holder, which onFieldChange() tells apart by id.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[6]
            );
        this.followUpView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.rejectedReasonView.setTag(null);
        this.statusView.setTag(null);
        this.detailView.setTag(null);
        this.nameView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x200, and every mask in executeBindings() includes that bit, so one call reruns every view
     * update.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 18 is the view model; any other id returns false.
        if (18 == variableId) {
            setViewModel((app.viewmodel.LeadDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(app.viewmodel.LeadDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every mask used by executeBindings(), so a new view model rereads and
            // reapplies every value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Local field ids 0 and 1 must match the slot numbers used when executeBindings() passes the lead and its
     * holder.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeadDetail((com.lorvovex.partnerapp.api.response.LeadsList.LeadDetail) object, fieldId);
            case 1 :
                return onChangeLeadDetailHolder((app.base.MainThreadLiveData<com.lorvovex.partnerapp.api.response.LeadsList.LeadDetail>) object, fieldId);
        }
        return false;
    }
    // every bindable property of the lead marks its own dirty bit
    private boolean onChangeLeadDetail(com.lorvovex.partnerapp.api.response.LeadsList.LeadDetail LeadDetail, int fieldId) {
        // Field id 0 is the whole-object change; it sets 0x1, which every mask includes, so it
        // refreshes all views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            // Example: a change under field id 26 sets 0x8, which only the 0x20f mask contains, so
            // executeBindings() resets the status label text but not its colour or any other view.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeadDetailHolder(app.base.MainThreadLiveData<com.lorvovex.partnerapp.api.response.LeadsList.LeadDetail> LeadDetailHolder, int fieldId) {
        // A new value in the LiveData sets 0x2, which, like 0x1, is part of every mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with one view model even if
        // setViewModel() runs meanwhile.
        LeadDetailViewModel viewModel = this.viewModel;
        // Only this value is initialised at its declaration, because the else path of the 0x247
        // check below assigns just the fos reason; the tele reason relies on this null there.
        String leadDetailTeleReasonId = null;
        String leadDetailStatusId;
        String leadDetailFosReasonId;
        int rejectedReasonVisibility;
        String productDataSubProductName;
        String customerDataName;
        String productDataDisplayProductSub;
        int actionButtonTextColor;
        String leadDetailStatusLabel;
        String leadDetailColorHex;
        String productDataDisplayProductName;
        long leadDetailFollowTime;

        // 0x3ff covers bits 0x1 through 0x200, every bit the setter, onFieldChange() or
        // invalidateAll() can set, so any change reaches the reads below.
        if ((dirtyFlags & 0x3ffL) != 0) {
            LiveData viewModelLeadDetail;
            if (viewModel != null) {
                // read viewModel.leadDetail
                viewModelLeadDetail = viewModel.getLeadDetail();
            }
            else {
                viewModelLeadDetail = null;
            }
            // Registering again on each pass moves the observer from an old LiveData to the view
            // model's current one, or drops it when the LiveData is null; slot 1 leads to
            // onChangeLeadDetailHolder().
            updateLiveDataRegistration(1, viewModelLeadDetail);

            LeadsList.LeadDetail leadDetail;
            if (viewModelLeadDetail != null) {
                // read viewModel.leadDetail.value
                leadDetail = (LeadsList.LeadDetail) viewModelLeadDetail.getValue();
            }
            else {
                leadDetail = null;
            }
            // Slot 0 observes the lead itself, so its property changes come back through
            // onChangeLeadDetail().
            updateRegistration(0, leadDetail);

            // 0x207 is the base set of bits (lead, holder, view model, full rebind) with no single
            // property bit; each other mask adds exactly one property bit to it.
            if ((dirtyFlags & 0x207L) != 0) {
                LeadsList.ProductData productData;
                LeadsList.CustomerData customerData;
                boolean notEditable;
                if (leadDetail != null) {
                    productData = leadDetail.productData;
                    customerData = leadDetail.customerData;
                    notEditable = leadDetail.notEditable;
                }
                else {
                    customerData = null;
                    productData = null;
                    notEditable = false;
                }
                if((dirtyFlags & 0x207L) != 0) {
                    if(notEditable) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if (productData != null) {
                    productDataDisplayProductName = productData.displayProductName;
                    productDataSubProductName = productData.subProductName;
                    productDataDisplayProductSub = productData.displayProductSub;
                }
                else {
                    productDataDisplayProductName = null;
                    productDataSubProductName = null;
                    productDataDisplayProductSub = null;
                }
                if (customerData != null) {
                    customerDataName = customerData.name;
                }
                else {
                    customerDataName = null;
                }
                // A lead that is not editable gets the disabled text colour, any other lead gets
                // white; with no lead, notEditable stays false and the button text is white.
                actionButtonTextColor = ViewDataBinding.getColorFromResource(this.actionButton, notEditable ? R.color.au_text_disabled : android.R.color.white);
            }
            else {
                productDataDisplayProductName = null;
                productDataSubProductName = null;
                customerDataName = null;
                productDataDisplayProductSub = null;
                actionButtonTextColor = 0;
            }
            // Follow time and status id share the 0x387 mask, so a change under field id 29 (0x80)
            // or field id 30 (0x100) refreshes the follow-up line.
            if ((dirtyFlags & 0x387L) != 0 && leadDetail != null) {
                leadDetailFollowTime = leadDetail.getFollowTime();
                leadDetailStatusId = leadDetail.getStatusId();
            }
            else {
                leadDetailFollowTime = 0L;
                leadDetailStatusId = null;
            }
            if ((dirtyFlags & 0x20fL) != 0 && leadDetail != null) {
                leadDetailStatusLabel = leadDetail.getStatusLabel();
            }
            else {
                leadDetailStatusLabel = null;
            }
            if ((dirtyFlags & 0x217L) != 0 && leadDetail != null) {
                leadDetailColorHex = leadDetail.getColorHex();
            }
            else {
                leadDetailColorHex = null;
            }
            if ((dirtyFlags & 0x247L) != 0 && leadDetail != null) {
                leadDetailTeleReasonId = leadDetail.teleReasonId;
                leadDetailFosReasonId = leadDetail.getFosReasonId();
            }
            else {
                leadDetailFosReasonId = null;
            }
            // Field id 17 sets 0x20, which only this mask adds; with no lead, the rejected-reason
            // view gets GONE.
            if ((dirtyFlags & 0x227L) != 0) {
                boolean showRejectedReason;
                if (leadDetail != null) {
                    showRejectedReason = leadDetail.isShowRejectedReason();
                }
                else {
                    showRejectedReason = false;
                }
                if ((dirtyFlags & 0x227L) != 0) {
                    if(showRejectedReason) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                rejectedReasonVisibility = showRejectedReason ? View.VISIBLE : View.GONE;
            }
            else {
                rejectedReasonVisibility = 0;
            }
        }
        else {
            // Reached only when no bit in 0x3ff is set; every update below tests a mask inside
            // 0x3ff, so none of these defaults reaches a view.
            leadDetailFollowTime = 0L;
            leadDetailFosReasonId = null;
            leadDetailTeleReasonId = null;
            leadDetailStatusLabel = null;
            leadDetailColorHex = null;
            leadDetailStatusId = null;
            productDataDisplayProductName = null;
            productDataDisplayProductSub = null;
            productDataSubProductName = null;
            customerDataName = null;
            rejectedReasonVisibility = 0;
            actionButtonTextColor = 0;
        }
        // Views are updated only after every value has been read: follow-up, rejected reason,
        // status text, status background, and then detail, name and button colour.
        if ((dirtyFlags & 0x387L) != 0) {
            LeadDetailBinder.bindFollowUpText(this.followUpView, leadDetailFollowTime, true, leadDetailStatusId);
        }
        if ((dirtyFlags & 0x227L) != 0) {

                this.rejectedReasonView.setVisibility(rejectedReasonVisibility);
        }
        // The rejected-reason view gets its visibility under 0x227 and its text under 0x247, so a
        // change to one property does not redo the other.
        if ((dirtyFlags & 0x247L) != 0) {
            LeadsList.rejectedReason(this.rejectedReasonView, leadDetailFosReasonId, leadDetailTeleReasonId);
        }
        if ((dirtyFlags & 0x20fL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, leadDetailStatusLabel);
        }
        // Field id 36 sets 0x10, so a colour change reapplies only the background and leaves the
        // label text as it is.
        if ((dirtyFlags & 0x217L) != 0) {
            LeadDetailBinder.setRoundedBackground(this.statusView, leadDetailColorHex);
        }
        // All three updates use only the base mask, so a change to product or customer data is
        // picked up only when the whole lead, its holder, the view model or a full rebind is
        // dirty.
        if ((dirtyFlags & 0x207L) != 0) {
            LeadDetailViewModel.setDetailText(this.detailView, productDataDisplayProductName, productDataDisplayProductSub, productDataSubProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, customerDataName);
            this.actionButton.setTextColor(actionButtonTextColor);
        }
    }
    // dirty flag: one bit per changed source, 0x200 rebinds everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
