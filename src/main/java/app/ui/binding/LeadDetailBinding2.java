/*
 * Binds the customer address of a lead, read from a view model's LiveData, into a card. The lead
 * detail goes to a static address helper together with nameText. The city, pincode and landmark
 * each fill a text view that is hidden when the value is null. The LiveData is observed as local
 * field 0 and its current value as local field 1. A change to either, a new view model, or a full
 * invalidation (dirty bits 1, 2, 4, 8) rebinds everything, because every block uses the mask 0xf.
 * Both observers are re-registered on each pass, so they track the current LiveData and value.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.base.MainThreadLiveData;
import app.viewmodel.LeadDetailViewModel;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LeadsList;

public class LeadDetailBinding2 extends LeadSummaryBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    private final androidx.cardview.widget.CardView cardView;
    private long mDirtyFlags = -1L;

    static {
        // The address label and map views are found by id rather than by tag and land in slots 5
        // and 6 of the bindings array.
        sViewsWithIds.put(R.id.address_label, 5);
        sViewsWithIds.put(R.id.map, 6);
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 18 is handled and routed to setViewModel; any other id returns false.
        if (18 == variableId) {
            setViewModel((LeadDetailViewModel) variable);

            return true;
        }
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone satisfies the 0xf mask used by every block, so it replaces any earlier
            // bits.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    private LeadDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declared observed fields match the two registrations in executeBindings. The
        // superclass receives views from indices 1, 5, 2, 3, 4 and 6, and index 0 is the root
        // card.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[6]
        );
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        this.statusText.setTag(null);
        this.dateText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public LeadDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // setters
    @Override
    public void setViewModel(LeadDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 falls inside 0xf, so a new view model makes the next pass re-register both
            // observers and rebind every view.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeadDetailViewModel viewModel = this.viewModel;
        com.lorvovex.partnerapp.api.response.LeadsList.LeadDetail viewModelLeadDetailGetVal = null;
        java.lang.String viewModelLeadDetailGetValCustomerDataPincode = null;
        LiveData<LeadsList.LeadDetail> viewModelLeadDetail = null;
        com.lorvovex.partnerapp.api.response.LeadsList.CustomerData viewModelLeadDetailGetValCustomerData = null;
        boolean viewModelLeadDetailGetValCustomerDataLandmarkNull = false;
        java.lang.String viewModelLeadDetailGetValCustomerDataCity = null;
        boolean viewModelLeadDetailGetValCustomerDataCityNull = false;
        int landmarkVisibility = 0;
        int pincodeVisibility = 0;
        java.lang.String viewModelLeadDetailGetValCustomerDataLandmark = null;
        int cityVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Each link in the chain view model, LiveData, value, customerData is checked for
            // null. Any missing link leaves all three strings null and hides all three views.
            if (viewModel != null) {
                viewModelLeadDetail = viewModel.getLeadDetail();
            }
            // Re-registering slot 0 on each pass moves the observer to the current view model's
            // LiveData, or drops it when that is null. An update then reaches onChangeLiveData and
            // sets bit 1.
            updateLiveDataRegistration(0, viewModelLeadDetail);


            if (viewModelLeadDetail != null) {
                viewModelLeadDetailGetVal = viewModelLeadDetail.getValue();
            }
            // Slot 1 follows the current value itself, so a change reported by the lead detail
            // sets bit 2 through onChangeDetail.
            updateRegistration(1, viewModelLeadDetailGetVal);


            if (viewModelLeadDetailGetVal != null) {
                viewModelLeadDetailGetValCustomerData = viewModelLeadDetailGetVal.customerData;
            }


            if (viewModelLeadDetailGetValCustomerData != null) {
                viewModelLeadDetailGetValCustomerDataLandmark = viewModelLeadDetailGetValCustomerData.landmark;
                viewModelLeadDetailGetValCustomerDataPincode = viewModelLeadDetailGetValCustomerData.pincode;
                viewModelLeadDetailGetValCustomerDataCity = viewModelLeadDetailGetValCustomerData.city;
            }


            viewModelLeadDetailGetValCustomerDataLandmarkNull = (viewModelLeadDetailGetValCustomerDataLandmark) == (null);
            boolean viewModelLeadDetailGetValCustomerDataPincodeNull = (viewModelLeadDetailGetValCustomerDataPincode) == (null);
            viewModelLeadDetailGetValCustomerDataCityNull = (viewModelLeadDetailGetValCustomerDataCity) == (null);
            // the bits above 0xf only record which way each null check went
            if ((dirtyFlags & 0xfL) != 0) {
                if (viewModelLeadDetailGetValCustomerDataLandmarkNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (viewModelLeadDetailGetValCustomerDataPincodeNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (viewModelLeadDetailGetValCustomerDataCityNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }


            // a missing value hides its view
            landmarkVisibility = viewModelLeadDetailGetValCustomerDataLandmarkNull ? View.GONE : View.VISIBLE;
            pincodeVisibility = viewModelLeadDetailGetValCustomerDataPincodeNull ? View.GONE : View.VISIBLE;
            cityVisibility = viewModelLeadDetailGetValCustomerDataCityNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // The helper gets the whole lead detail, which is null when there is no view model, no
            // LiveData, or no value yet.
            com.lorvovex.partnerapp.api.response.LeadsList.address(this.nameText, viewModelLeadDetailGetVal);
            // valueText shows the city, statusText the pincode and dateText the landmark. Example:
            // customerData with a city, null pincode and null landmark leaves only valueText
            // visible, while statusText and dateText go GONE with their text cleared.
            this.valueText.setVisibility(cityVisibility);
            TextViewBindingAdapter.setText(this.valueText, viewModelLeadDetailGetValCustomerDataCity);
            this.statusText.setVisibility(pincodeVisibility);
            TextViewBindingAdapter.setText(this.statusText, viewModelLeadDetailGetValCustomerDataPincode);
            this.dateText.setVisibility(landmarkVisibility);
            TextViewBindingAdapter.setText(this.dateText, viewModelLeadDetailGetValCustomerDataLandmark);
        }
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        // Slot 0 is cast to MainThreadLiveData and slot 1 to the lead detail type; any other slot
        // returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeLiveData((MainThreadLiveData) object, index);
            }
            case 1: {
                return onChangeDetail((LeadsList.LeadDetail) object, index);
            }
        }
        return false;
    }

    private boolean onChangeLiveData(MainThreadLiveData<LeadsList.LeadDetail> LiveData, int fieldId) {
        // Only fieldId 0 counts as a change; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetail(com.lorvovex.partnerapp.api.response.LeadsList.LeadDetail object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
