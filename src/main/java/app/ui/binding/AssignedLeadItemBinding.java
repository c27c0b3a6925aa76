/*
 * Fills a lead list card from a LeadsList.LeadDetail: customer name, auName, product text, a
 * status label with a colored rounded background, follow-up status, and seen or unseen markers.
 * setLeadDetail stores the item and registers it as observable local field 0, and
 * onLeadDetailChanged turns its property changes into dirty bits. executeBindings takes and clears
 * those bits under the lock, derives texts and visibilities, and writes only the views whose bits
 * are set. Bits 0x1 (new item), 0x2 (field 26), 0x4 (field 36) and 0x8 (invalidateAll) are inputs.
 * Higher bits are added during a pass to record branch choices.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LeadsList;

import app.adapters.LeadDetailBinder;

public class AssignedLeadItemBinding extends AssignedLeadItemBaseBinding  {

    private final CardView cardDetail;
    private final ImageView statusIcon;
    private final CardView cardAddress;
    /**
     * Starts as all ones, so before any setter runs the first pass treats every input as changed.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only new_text is located by id, into slot 9; it is passed to the base class but never
        // written here.
        sViewsWithIds.put(R.id.new_text, 9);
    }

    public AssignedLeadItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private AssignedLeadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is the observed LeadDetail.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.cardDate.setTag(null);
        this.cardAddress2.setTag(null);
        this.cardDetail = (CardView) bindings[0];
        this.cardDetail.setTag(null);
        this.statusIcon = (ImageView) bindings[7];
        this.statusIcon.setTag(null);
        this.cardAddress = (CardView) bindings[8];
        this.cardAddress.setTag(null);
        this.cardDetail2.setTag(null);
        this.cardDetail3.setTag(null);
        this.cardDetail4.setTag(null);
        this.cardDetail5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of each of the masks 0x9, 0xb and 0xd, so invalidateAll refreshes every
            // view group.
            mDirtyFlags = 8;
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
        // Only variable id 31 is accepted; any other id returns false, which tells the caller this
        // layout has no such variable.
        if (31 == variableId) {
            setLeadDetail((LeadsList.LeadDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLeadDetail(LeadsList.LeadDetail leadDetail) {
        // Registering before storing unhooks any previously bound lead and listens to the new one,
        // so its later property changes reach onFieldChange as local field 0; passing null just
        // drops the listener.
        updateRegistration(0, leadDetail);
        this.mLeadDetail = leadDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLeadDetailChanged((LeadsList.LeadDetail) object, fieldId);
        }
        return false;
    }
    private boolean onLeadDetailChanged(LeadsList.LeadDetail LeadDetail, int fieldId) {
        // Field id 0 is a change to the whole object and marks everything that depends on 0x1;
        // fields 26 and 36 only dirty the status label (0x2) and the color (0x4).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
            return true;
        }
        else if (fieldId == 36) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeadsList.LeadDetail leadDetail = mLeadDetail;
        String auName;
        LeadsList.ProductData productData;
        String productDataSub;
        String name;
        String statusLabel;
        String colorHex;
        int auNameVisibility;
        int seenIconVisibility;
        int unseenCardVisibility;
        boolean productDataSubMissing;

        // 0xf covers all four input bits; with none set, every derived value stays null or 0 and
        // no view is written.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                LeadsList.CustomerData customerData;
                boolean isSeen;
                // A null lead reads as unseen, with no customer, auName or product, so the unseen
                // card shows and the seen icon and auName views are hidden.
                if (leadDetail != null) {
                    customerData = leadDetail.customerData;
                    auName = leadDetail.auName;
                    productData = leadDetail.productData;
                    isSeen = leadDetail.isSeen;
                } else {
                    customerData = null;
                    auName = null;
                    productData = null;
                    isSeen = false;
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (isSeen) {
                        dirtyFlags |= 0x20L | 0x200L;
                    } else {
                        dirtyFlags |= 0x10L | 0x100L;
                    }
                }
                if (customerData != null) {
                    name = customerData.name;
                } else {
                    name = null;
                }
                boolean auNameMissing = auName == null;
                // The seen and unseen markers are exclusive: isSeen true shows statusIcon and
                // hides cardAddress, and false does the reverse.
                unseenCardVisibility = isSeen ? View.GONE : View.VISIBLE;
                seenIconVisibility = isSeen ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x9L) != 0) {
                    dirtyFlags |= auNameMissing ? 0x800L : 0x400L;
                }
                if (productData != null) {
                    productDataSub = productData.displayProductSub;
                } else {
                    productDataSub = null;
                }
                auNameVisibility = auNameMissing ? View.GONE : View.VISIBLE;
                productDataSubMissing = productDataSub == null;
                if ((dirtyFlags & 0x9L) != 0) {
                    // Records whether a sub product exists: 0x40 when it is present, 0x80 when it
                    // is missing; the product text block below reads these bits.
                    dirtyFlags |= productDataSubMissing ? 0x80L : 0x40L;
                }
            } else {
                name = null;
                productDataSub = null;
                auName = null;
                productData = null;
                productDataSubMissing = false;
                seenIconVisibility = 0;
                auNameVisibility = 0;
                unseenCardVisibility = 0;
            }
            // The status label depends on 0x2 as well as on 0x1 and 0x8, so a change to field 26
            // alone recomputes it without touching the other views.
            if ((dirtyFlags & 0xbL) != 0 && leadDetail != null) {
                statusLabel = leadDetail.getStatusLabel();
            } else {
                statusLabel = null;
            }
            // In the same way, the color is recomputed for a change to field 36 (0x4) without the
            // rest.
            if ((dirtyFlags & 0xdL) != 0 && leadDetail != null) {
                colorHex = leadDetail.getColorHex();
            } else {
                colorHex = null;
            }
        } else {
            productDataSub = null;
            auName = null;
            productData = null;
            statusLabel = null;
            name = null;
            colorHex = null;
            unseenCardVisibility = 0;
            productDataSubMissing = false;
            seenIconVisibility = 0;
            auNameVisibility = 0;
        }

        // product name, followed by the sub product in brackets when there is one
        String displayProductName;
        String productWithSub;
        // The product name is read only when a sub product branch was chosen in this pass, and the
        // bracketed form is built only when 0x40 is set.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (productData != null) {
                displayProductName = productData.displayProductName;
            } else {
                displayProductName = null;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                // For example, name "Gold Loan" with sub "Top Up" gives "Gold Loan (Top Up)"; with
                // no sub, the next step shows just "Gold Loan".
                productWithSub = displayProductName + " " + "(" + productDataSub + ")";
            } else {
                productWithSub = null;
            }
        } else {
            productWithSub = null;
            displayProductName = null;
        }
        // Without 0x9 the product text stays null, but it is written only inside the 0x9 block, so
        // the view keeps its earlier text.
        String productText = (dirtyFlags & 0x9L) != 0
                ? (productDataSubMissing ? displayProductName : productWithSub)
                : null;

        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.cardDate, auName);
            this.cardDate.setVisibility(auNameVisibility);
            this.cardAddress2.setVisibility(auNameVisibility);
            this.statusIcon.setVisibility(seenIconVisibility);
            this.cardAddress.setVisibility(unseenCardVisibility);
            // The whole lead, possibly null, is handed to LeadDetailBinder.bindFollowUpStatus for
            // cardDetail3.
            LeadDetailBinder.bindFollowUpStatus(this.cardDetail3, leadDetail);
            TextViewBindingAdapter.setText(this.cardDetail4, productText);
            TextViewBindingAdapter.setText(this.cardDetail5, name);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.cardDetail2, statusLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Sets cardDetail2's rounded background from colorHex, which is null when the lead is
            // null.
            LeadDetailBinder.setRoundedBackground(this.cardDetail2, colorHex);
        }
    }
}
