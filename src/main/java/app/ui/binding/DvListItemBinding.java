/*
 * Renders a dynamic form for a lead's additional card into a LinearLayout. setLeadAdditionalCard
 * stores the card and marks it dirty. executeBindings then reads the card's formSchema and
 * formData and passes them, with the container, to the DynamicViewBuilder supplied by the binding
 * component. Nothing is observed, so edits inside a card that is already set show up only after
 * the card is set again or invalidateAll runs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.lorvovex.partnerapp.api.response.LeadsList;

import java.util.HashMap;

import app.dynamicview.DynamicViewBuilder;

public class DvListItemBinding extends LeadAdditionalCardBinding  {

    private final LinearLayout formContainer;
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no include or id tables: the single slot holds the tagged root container.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public DvListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    private DvListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Throws at construction when no binding component was given, since executeBindings needs
        // that component to get the DynamicViewBuilder.
        ensureBindingComponentIsNotNull(DynamicViewBuilder.class);
        this.formContainer = (LinearLayout) bindings[0];
        this.formContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh and 0x1 a new card; executeBindings renders when either
            // is set.
            mDirtyFlags = 2;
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
        if (31 == variableId) {
            setLeadAdditionalCard((com.lorvovex.partnerapp.api.response.LeadsList.LeadAdditionalCard)variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLeadAdditionalCard(LeadsList.LeadAdditionalCard LeadAdditionalCard) {
        this.additionalCard = LeadAdditionalCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeadsList.LeadAdditionalCard mLeadAdditionalCard = null;
        HashMap<String, Object> leadAdditionalCardFormData = null;
        EzFormResponse leadAdditionalCardFormSchema = null;

        mLeadAdditionalCard = this.additionalCard;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null card leaves schema and data null, and render is still called with them.
                if (mLeadAdditionalCard != null) {
                    // read mLeadAdditionalCard.formData
                    leadAdditionalCardFormData = mLeadAdditionalCard.formData;
                    // read mLeadAdditionalCard.formSchema
                    leadAdditionalCardFormSchema = mLeadAdditionalCard.formSchema;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Renders on every pass that has 0x1 or 0x2 set, including the first pass after
            // construction, with a null fourth argument.
            mBindingComponent.getDynamicViewBuilder().render(this.formContainer, leadAdditionalCardFormSchema,
                    leadAdditionalCardFormData, null);
        }
    }
}
