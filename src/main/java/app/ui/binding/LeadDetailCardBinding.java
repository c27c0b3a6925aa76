/*
 * Fills the eight text views of a lead card from one LeadsList.LeadDetail object. setLeadDetail,
 * or setVariable with id 31, stores the object, observes it in slot 0 and requests a rebind.
 * Property changes on the object then arrive through onFieldChange, which turns known field ids
 * into dirty bits. executeBindings takes and clears those bits, reads only the values each set bit
 * needs, and writes only the views tied to those bits. invalidateAll sets bit 16, which every view
 * group's mask includes, so a full refresh touches all views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.CrossSellAdapter;
import app.adapters.LeadDetailBinder;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LeadsList;

public class LeadDetailCardBinding extends LeadDetailBinding {
    /**
     * Both tables are null because this card has no includes and no id-only views; all nine views
     * are reached through the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView mboundView0;
    /**
     * Bit 1 is a new or wholly changed lead, bits 2, 4 and 8 are single-property changes, and bit
     * 16 is invalidateAll. Bits 32 to 1024 are set only on the local copy inside executeBindings,
     * to record which branch was taken.
     */
    private long mDirtyFlags = -1;

    public LeadDetailCardBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no includes here, so only this binding's own flags decide.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLeadDetail((LeadsList.LeadDetail) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 31 is accepted; a non-null value of another type fails the cast with
        // ClassCastException.
        if (31 != variableId) {
            return false;
        }
        setLeadDetail((LeadsList.LeadDetail) variable);
        return true;
    }

    public void setLeadDetail(LeadsList.LeadDetail leadDetail) {
        // Moves the slot-0 observer to this lead so that its later property changes reach
        // onFieldChange.
        updateRegistration(0, leadDetail);
        this.leadDetail = leadDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    private LeadDetailCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot count 1 covers only the lead; the views arrive by fixed array index, with index 0
        // the CardView root.
        super(component, view, 1, (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.nameView.setTag(null);
        this.phoneView.setTag(null);
        this.emailView.setTag(null);
        this.statusView.setTag(null);
        CardView cardView = (CardView) bindings[0];
        this.mboundView0 = cardView;
        cardView.setTag(null);
        this.sourceView.setTag(null);
        this.dateView.setTag(null);
        this.amountView.setTag(null);
        this.notesView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeLeadDetail(LeadsList.LeadDetail leadDetail, int fieldId) {
        // Field id 0 marks the whole lead dirty with bit 1. Ids 26, 36 and 14 each set one bit
        // that, through the masks in executeBindings, refreshes only the status text, the status
        // background or the rejected-reason view. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 26) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 36) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 14) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        long rawCreatedDate;
        // The bits are copied and cleared under the lock, so a change that arrives during the
        // binding pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            rawCreatedDate = 0;
            this.mDirtyFlags = 0;
        }
        LeadsList.LeadDetail leadDetail = this.leadDetail;
        int agentNameVisibility = 0;
        String auName;
        LeadsList.ProductData productData;
        String customerName;
        String displayProductSub;
        int auNameVisibility;
        boolean displayProductSubNull;
        String assignedToText;
        String statusLabel;
        String fosReasonId;
        String teleReasonId;
        String colorHex;
        // 31 covers bits 1 to 16; any of them means at least one value must be read from the lead.
        if ((dirtyFlags & 31) != 0) {
            // 17 is bit 1 or bit 16: only a new lead or a full refresh rereads the nested
            // customer, product and agent data and the creation date.
            if ((dirtyFlags & 17) != 0) {
                LeadsList.CustomerData customerData;
                LeadsList.AgentData agentData;
                // With a null lead every value becomes null or 0, so the null checks below hide
                // the name, phone and email views.
                if (leadDetail != null) {
                    customerData = leadDetail.customerData;
                    auName = leadDetail.auName;
                    productData = leadDetail.productData;
                    rawCreatedDate = leadDetail.createdAt;
                    agentData = leadDetail.agentData;
                } else {
                    rawCreatedDate = 0;
                    customerData = null;
                    auName = null;
                    productData = null;
                    agentData = null;
                }
                customerName = customerData != null ? customerData.name : null;
                boolean auNameNull = auName == null;
                if ((dirtyFlags & 17) != 0) {
                    dirtyFlags = auNameNull ? dirtyFlags | 1024 : dirtyFlags | 512;
                }
                if (productData != null) {
                    displayProductSub = productData.displayProductSub;
                } else {
                    displayProductSub = null;
                }
                String agentName;
                if (agentData != null) {
                    agentName = agentData.name;
                } else {
                    agentName = null;
                }
                // Visibility 8 is View.GONE: the phone and email views collapse when auName is
                // null, and the name view does the same below when there is no agent name.
                auNameVisibility = auNameNull ? 8 : 0;
                displayProductSubNull = displayProductSub == null;
                boolean agentNameNull = agentName == null;
                // The assigned-to text is formatted from a string resource with the agent name as
                // its argument, even when that name is null and the view is hidden.
                assignedToText = this.nameView.getResources().getString(R.string.cross_lead_assigned_to, agentName);
                if ((dirtyFlags & 17) != 0) {
                    // Bit 256 means there is no product sub-name and bit 128 means there is one.
                    // The next block reads the product name only when either bit is set, and
                    // builds the combined label only for 128.
                    dirtyFlags = displayProductSubNull ? dirtyFlags | 256 : dirtyFlags | 128;
                }
                if ((dirtyFlags & 17) != 0) {
                    dirtyFlags = agentNameNull ? dirtyFlags | 64 : dirtyFlags | 32;
                }
                if (agentNameNull) {
                    agentNameVisibility = 8;
                }
            } else {
                displayProductSub = null;
                assignedToText = null;
                customerName = null;
                auName = null;
                productData = null;
                rawCreatedDate = 0;
                auNameVisibility = 0;
                displayProductSubNull = false;
            }
            // 19 is bit 1, 2 or 16, so a status-only change (field id 26) refreshes the label
            // without rereading the rest.
            statusLabel = (dirtyFlags & 19) != 0 && leadDetail != null ? leadDetail.getStatusLabel() : null;
            // 25 is bit 1, 8 or 16; both reason ids are read together because rejectedReason takes
            // them as a pair.
            if ((dirtyFlags & 25) != 0 && leadDetail != null) {
                fosReasonId = leadDetail.getFosReasonId();
                teleReasonId = leadDetail.teleReasonId;
            } else {
                fosReasonId = null;
                teleReasonId = null;
            }
            // 21 is bit 1, 4 or 16, the path that refreshes the colour.
            if ((dirtyFlags & 21) != 0 && leadDetail != null) {
                colorHex = leadDetail.getColorHex();
            } else {
                colorHex = null;
            }
        } else {
            displayProductSub = null;
            assignedToText = null;
            customerName = null;
            auName = null;
            productData = null;
            statusLabel = null;
            fosReasonId = null;
            teleReasonId = null;
            colorHex = null;
            agentNameVisibility = 0;
            auNameVisibility = 0;
            displayProductSubNull = false;
        }
        String displayProductName;
        String productWithSub;
        // 384 is bit 128 or 256, which are set only when the nested data was reread above.
        if ((dirtyFlags & 384) != 0) {
            if (productData != null) {
                displayProductName = productData.displayProductName;
            } else {
                displayProductName = null;
            }
            if ((dirtyFlags & 128) != 0) {
                // For example, the name Gold and the sub-name Plus give Gold (Plus); string
                // concatenation renders a null name as the text null.
                productWithSub = displayProductName + " " + "(" + displayProductSub + ")";
            } else {
                productWithSub = null;
            }
        } else {
            productWithSub = null;
            displayProductName = null;
        }
        // Gives the plain name when there is no sub-name and the combined label otherwise; it is
        // null when bits 1 and 16 are both clear, and then the views below are not touched.
        String productText = (dirtyFlags & 17) != 0 ? (displayProductSubNull ? displayProductName : productWithSub) : null;
        if ((dirtyFlags & 17) != 0) {
            // These six views depend only on the nested data, so they are written only for a new
            // lead or a full refresh.
            TextViewBindingAdapter.setText(this.nameView, assignedToText);
            this.nameView.setVisibility(agentNameVisibility);
            TextViewBindingAdapter.setText(this.phoneView, auName);
            this.phoneView.setVisibility(auNameVisibility);
            this.emailView.setVisibility(auNameVisibility);
            // The raw creation timestamp goes to CrossSellAdapter, which writes it into
            // statusView; 0 is passed when there is no lead.
            CrossSellAdapter.bindCreatedOn(this.statusView, rawCreatedDate);
            TextViewBindingAdapter.setText(this.amountView, productText);
            TextViewBindingAdapter.setText(this.notesView, customerName);
        }
        if ((25 & dirtyFlags) != 0) {
            LeadsList.rejectedReason(this.sourceView, fosReasonId, teleReasonId);
        }
        if ((19 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.dateView, statusLabel);
        }
        if ((dirtyFlags & 21) != 0) {
            // dateView gets both the status label and, here, a rounded background in the lead's
            // colour, each through its own bit.
            LeadDetailBinder.setRoundedBackground(this.dateView, colorHex);
        }
    }
}
