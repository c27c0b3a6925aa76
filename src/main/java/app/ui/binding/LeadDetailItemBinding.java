/*
 * Binds one lead detail card from a view model whose leadDetail LiveData holds the lead. A new
 * view model, a new LiveData value and a property change on the current lead each set a dirty bit.
 * executeBindings then re-registers observers on the LiveData and the lead, re-reads only the lead
 * properties whose bits are set, and pushes them to six text views through static helpers. The bit
 * masks below tie each lead property to the views that depend on it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LeadsList;

import app.adapters.CrossSellAdapter;
import app.adapters.LeadDetailBinder;
import app.base.MainThreadLiveData;
import app.viewmodel.LeadDetailViewModel;

public class LeadDetailItemBinding extends DetailBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the label gets an id-based slot (7). Slots 1 to 6 are the views that carry bindings and
     * slot 0 is the card root, which gives the eight slots mapped below.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.label, 7);
    }

    // views
    private final CardView cardView;

    /**
     * Bit meanings: 0x1 lead object changed, 0x2 LiveData value changed, 0x4 view model set, 0x8
     * to 0x100 one lead property each, 0x200 invalidateAll.
     */
    private long dirtyFlags = -1L;

    public LeadDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private LeadDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is passed without a null check because it comes from the id map. The slot order
        // for the base constructor is 6, 3, 7, 5, 4, 2, 1.
        super(bindingComponent, root, 2, bindings[6] != null ? (TextView) bindings[6] : null,
                bindings[3] != null ? (TextView) bindings[3] : null, (TextView) bindings[7],
                bindings[5] != null ? (TextView) bindings[5] : null,
                bindings[4] != null ? (TextView) bindings[4] : null,
                bindings[2] != null ? (TextView) bindings[2] : null, bindings[1] != null ?

                        (TextView) bindings[1] : null);
        label.setTag(null);
        value.setTag(null);
        cardView = (CardView) bindings[0];
        cardView.setTag(null);
        hint.setTag(null);
        caption.setTag(null);
        summary.setTag(null);
        footer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 18 is the viewModel variable; any other id is reported as not set.
        if (18 == variableId) {
            setViewModel((LeadDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LeadDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 falls inside every mask in executeBindings, so a new view model re-reads the
            // LiveData and every lead property. The same holds for the 0x200 bit set by
            // invalidateAll.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLead((LeadsList.LeadDetail) object, fieldId);
            case 1:
                // Field 0 is the lead itself and field 1 is the LiveData holding it; both are
                // registered during executeBindings.
                return onChangeObservable((MainThreadLiveData<LeadsList.LeadDetail>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLead(LeadsList.LeadDetail Lead, int fieldId) {
        // Each property id maps to its own bit: 26 to 0x8, 36 to 0x10, 17 to 0x20, 14 to 0x40, 29
        // to 0x80 and 30 to 0x100. fieldId 0 means the whole object changed. Unknown ids return
        // false and trigger no pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 30) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable(MainThreadLiveData<LeadsList.LeadDetail> Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LeadDetailViewModel viewModel = this.viewModel;
        long leadCreatedAt = 0;
        String leadProductDataDisplayProductName = null;
        String leadProductDataSubProductName = null;
        String leadProductDataDisplayProductSub = null;
        String leadCustomerDataName = null;
        long leadFollowTime = 0;
        String leadStatusId = null;
        String leadStatusLabel = null;
        String leadColorHex = null;
        String leadTeleReasonId = null;
        String leadFosReasonId = null;
        int rejectedReasonVisibility = 0;

        if ((dirtyFlags & 0x3ffL) != 0) {
            LiveData<LeadsList.LeadDetail> viewModelLeadDetail = null;
            LeadsList.LeadDetail lead = null;

            if (viewModel != null) {
                // read viewModel.leadDetail
                viewModelLeadDetail = viewModel.getLeadDetail();
            }
            // Registering the LiveData before reading it lets a later value change set 0x2. The
            // binding observes LiveData only while a lifecycle owner is set on it.
            updateLiveDataRegistration(1, viewModelLeadDetail);

            if (viewModelLeadDetail != null) {
                lead = viewModelLeadDetail.getValue();
            }
            // The current lead is registered as field 0, replacing any earlier lead, so its
            // property notifications now reach onChangeLead. A null lead leaves that field
            // unobserved.
            updateRegistration(0, lead);

            // 0x207 is the base set (0x1, 0x2, 0x4, 0x200). These fields have no property bit of
            // their own, so they are re-read only when the lead, its LiveData value or the view
            // model changes.
            if ((dirtyFlags & 0x207L) != 0) {
                LeadsList.ProductData leadProductData = null;
                LeadsList.CustomerData leadCustomerData = null;

                if (lead != null) {
                    leadProductData = lead.productData;
                    leadCustomerData = lead.customerData;
                    leadCreatedAt = lead.createdAt;
                }

                if (leadProductData != null) {
                    leadProductDataDisplayProductName = leadProductData.displayProductName;
                    leadProductDataSubProductName = leadProductData.subProductName;
                    leadProductDataDisplayProductSub = leadProductData.displayProductSub;
                }

                if (leadCustomerData != null) {
                    leadCustomerDataName = leadCustomerData.name;
                }
            }
            // Follow time and status id share bits 0x80 and 0x100 (properties 29 and 30) because
            // the follow-up text needs both of them.
            if ((dirtyFlags & 0x387L) != 0 && lead != null) {
                leadFollowTime = lead.getFollowTime();
                leadStatusId = lead.getStatusId();
            }
            if ((dirtyFlags & 0x20fL) != 0 && lead != null) {
                leadStatusLabel = lead.getStatusLabel();
            }
            // Example: the lead reports property 36, which sets 0x10. Only the 0x217 mask matches,
            // so just the color is re-read and only the caption background is redrawn. With a null
            // lead, every value stays at its default, and the helpers receive nulls and zeros
            // rather than being skipped.
            if ((dirtyFlags & 0x217L) != 0 && lead != null) {
                leadColorHex = lead.getColorHex();
            }
            if ((dirtyFlags & 0x247L) != 0 && lead != null) {
                leadTeleReasonId = lead.teleReasonId;
                leadFosReasonId = lead.getFosReasonId();
            }
            // Visibility follows the lead's flag. With a null lead the flag stays false, so the
            // hint gets View.GONE.
            if ((dirtyFlags & 0x227L) != 0) {
                boolean leadShowRejectedReason = false;
                if (lead != null) {
                    leadShowRejectedReason = lead.isShowRejectedReason();
                }
                if ((dirtyFlags & 0x227L) != 0) {
                    if (leadShowRejectedReason) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // rejected reason is only shown when the lead asks for it
                rejectedReasonVisibility = leadShowRejectedReason ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x387L) != 0) {
            LeadDetailBinder.bindFollowUpText(this.label, leadFollowTime, null, leadStatusId);
        }
        if ((dirtyFlags & 0x207L) != 0) {
            CrossSellAdapter.bindCreatedOn(this.value, leadCreatedAt);
            LeadDetailViewModel.setDetailText(this.summary, leadProductDataDisplayProductName, leadProductDataDisplayProductSub, leadProductDataSubProductName);
            TextViewBindingAdapter.setText(this.footer, leadCustomerDataName);
        }
        // The hint receives its visibility (property 17) and its reason text (property 14) under
        // separate masks, so a change to either updates only its own part.
        if ((dirtyFlags & 0x227L) != 0) {
            this.hint.setVisibility(rejectedReasonVisibility);
        }
        if ((dirtyFlags & 0x247L) != 0) {
            LeadsList.rejectedReason(this.hint, leadFosReasonId, leadTeleReasonId);
        }
        if ((dirtyFlags & 0x20fL) != 0) {
            TextViewBindingAdapter.setText(this.caption, leadStatusLabel);
        }
        if ((dirtyFlags & 0x217L) != 0) {
            LeadDetailBinder.setRoundedBackground(this.caption, leadColorHex);
        }
    }
}
