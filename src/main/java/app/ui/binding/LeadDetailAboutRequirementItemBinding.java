/*
 * Shows a lead's loan requirements (customer profile, income profile, income range, loan amount
 * and ltvValue) on a card, reading them from the LeadDetail LiveData of a LeadDetailViewModel.
 * setLoanProfile stores the view model. Each executeBindings then re-registers its LiveData as
 * local field 1 and the current LeadDetail as local field 0, so a new LiveData value or a property
 * change on the lead triggers another pass. The input bits are 0x1 (lead changed), 0x2 (LiveData
 * changed), 0x4 (view model set) and 0x8 (invalidateAll); higher bits record which values were
 * missing and get NA text.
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

import app.base.MainThreadLiveData;
import app.viewmodel.LeadDetailViewModel;

public class LeadDetailAboutRequirementItemBinding extends LeadInfoBinding  {


    private final CardView loanCard;
    /**
     * Starts as all ones, so the first pass after construction binds every text.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loan_label, 6);
        sViewsWithIds.put(R.id.customer_profile_label, 7);
        sViewsWithIds.put(R.id.income_profile_label, 8);
        sViewsWithIds.put(R.id.income_range_label, 9);
        // The five label views are found by id and put into slots 6 to 10, then handed to the base
        // class; only the value texts in slots 1 to 5 are written here.
        sViewsWithIds.put(R.id.lvt_label, 10);
    }

    public LeadDetailAboutRequirementItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    private LeadDetailAboutRequirementItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches the LeadDetail object and slot 1 watches the LiveData
        // that holds it.
        super(bindingComponent, root, 2
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
        );
        this.customerProfileText.setTag(null);
        this.incomeProfileText.setTag(null);
        this.incomeRangeText.setTag(null);
        this.loanAmountText.setTag(null);
        this.ltvText.setTag(null);
        this.loanCard = (CardView) bindings[0];
        this.loanCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 18 is accepted; the view model itself is not registered, so a
        // replacement is seen only through this setter.
        if (18 == variableId) {
            setLoanProfile((app.viewmodel.LeadDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x4 and notifies observers of variable 18 before asking for a rebind; the LiveData is
     * read later, inside executeBindings.
     */
    public void setLoanProfile(LeadDetailViewModel loanProfile) {
        this.mLoanProfile = loanProfile;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLeadDetailChanged((LeadsList.LeadDetail) object, fieldId);
            case 1 :
                return onLiveDataChanged((MainThreadLiveData) object, fieldId);
        }
        return false;
    }
        /**
         * Only a whole-object change (field id 0) on the lead marks 0x1; a change reported for a
         * single property returns false and triggers no pass.
         */
        private boolean onLeadDetailChanged(LeadsList.LeadDetail LeadDetail, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
                return false;
    }
    private boolean onLiveDataChanged(MainThreadLiveData<LeadsList.LeadDetail> LiveData, int fieldId) {
        // Fires when the LiveData emits a new value; marking 0x2 makes executeBindings read
        // getValue again.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeadDetailViewModel loanProfile = mLoanProfile;
        String customerProfile;
        int loanAmount;
        int ltvValue;
        String incomeRange;
        String incomeProfile;
        boolean ltvMissing;
        boolean customerProfileMissing;
        boolean loanAmountMissing;
        boolean incomeRangeMissing;
        boolean incomeProfileMissing;

        // Every input bit leads to the same full recompute, since all five texts depend on the
        // same lead.
        if ((dirtyFlags & 0xfL) != 0) {
            LiveData liveData;
            if (loanProfile != null) {
                    // read loanProfile.getLeadDetail()
                    liveData = loanProfile.getLeadDetail();
            } else {
                liveData = null;
            }
            // Registered on every pass, so a new view model or LiveData replaces the old observer
            // and null removes it; updates arrive only once a lifecycle owner is set on the
            // binding.
            updateLiveDataRegistration(1, liveData);
            LeadsList.LeadDetail leadDetail;
            if (liveData != null) {
                // Before the LiveData has a value this is null, and every text below ends up as
                // NA.
                leadDetail = (LeadsList.LeadDetail) liveData.getValue();
            } else {
                leadDetail = null;
            }
            // The lead itself is observed too, so its property changes reach onLeadDetailChanged
            // even when the LiveData does not emit.
            updateRegistration(0, leadDetail);
            LeadsList.ProductData productData;
            LeadsList.CustomerData customerData;
            if (leadDetail != null) {
                productData = leadDetail.productData;
                customerData = leadDetail.customerData;
            } else {
                customerData = null;
                productData = null;
            }
            if (productData != null) {
                ltvValue = productData.ltvValue;
                customerProfile = productData.customerProfile;
                loanAmount = productData.loanAmount;
            } else {
                loanAmount = 0;
                ltvValue = 0;
                customerProfile = null;
            }
            if (customerData != null) {
                incomeRange = customerData.incomeRange;
                incomeProfile = customerData.incomeProfile;
            } else {
                incomeProfile = null;
                incomeRange = null;
            }

            // zero amounts and missing texts are shown as "NA"
            ltvMissing = ltvValue == 0;
            customerProfileMissing = customerProfile == null;
            loanAmountMissing = loanAmount == 0;
            incomeRangeMissing = incomeRange == null;
            incomeProfileMissing = incomeProfile == null;

            if ((dirtyFlags & 0xfL) != 0) {
                if (ltvMissing) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= customerProfileMissing ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                // For example, loanAmount 0 sets 0x800 and shows NA, while 500000 sets 0x400 and
                // is shown as the digits 500000.
                dirtyFlags |= loanAmountMissing ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= incomeRangeMissing ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xfL) != 0) {
                dirtyFlags |= incomeProfileMissing ? 0x20L : 0x10L;
            }
        } else {
            incomeProfile = null;
            loanAmount = 0;
            incomeRange = null;
            ltvValue = 0;
            customerProfile = null;
            incomeProfileMissing = false;
            ltvMissing = false;
            customerProfileMissing = false;
            loanAmountMissing = false;
            incomeRangeMissing = false;
        }
        // batch finished
        String incomeRangeValue;
        if ((dirtyFlags & 0xfL) != 0) {
            if (incomeProfileMissing) {
                // Missing strings are swapped for the NA resource here, after the branch bits are
                // set, and the same local variables are reused.
                incomeProfile = this.incomeProfileText.getResources().getString(R.string.NA);
            }
            if (customerProfileMissing) {
                customerProfile = this.customerProfileText.getResources().getString(R.string.NA);
            }
            incomeRangeValue = incomeRangeMissing
                    ? this.incomeRangeText.getResources().getString(R.string.NA)
                    : incomeRange;
        } else {
            incomeProfile = null;
            incomeRangeValue = null;
            customerProfile = null;
        }
        // Numbers are converted only when their present bit (0x1000 or 0x400) was set, so a zero
        // is never shown as "0".
        String ltvString = (dirtyFlags & 0x1000L) != 0 ? String.valueOf(ltvValue) : null;
        String loanAmountValue = (dirtyFlags & 0x400L) != 0 ? String.valueOf(loanAmount) : null;
        String ltvTextValue;
        if ((dirtyFlags & 0xfL) != 0) {
            if (loanAmountMissing) {
                loanAmountValue = this.loanAmountText.getResources().getString(R.string.NA);
            }
            // An ltvValue of 75 becomes "75", while 0 takes the NA string from ltvText's
            // resources.
            ltvTextValue = ltvMissing ? this.ltvText.getResources().getString(R.string.NA) : ltvString;
        } else {
            loanAmountValue = null;
            ltvTextValue = null;
        }

        // All five texts are written together whenever any input bit was set.
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.customerProfileText, customerProfile);
            TextViewBindingAdapter.setText(this.incomeProfileText, incomeProfile);
            TextViewBindingAdapter.setText(this.incomeRangeText, incomeRangeValue);
            TextViewBindingAdapter.setText(this.loanAmountText, loanAmountValue);
            TextViewBindingAdapter.setText(this.ltvText, ltvTextValue);
        }
        // batch finished
    }
}
