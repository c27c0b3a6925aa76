/*
 * Binds an EzFormDropDownElement to a label, a hint, a spinner and a status text, and writes the
 * user's spinner choice back into the element. setElement marks dirty bit 4 and a whole-object
 * change of element.visibility marks bit 1, both under the lock on this. executeBindings() takes
 * and clears the bits, then updates only the view groups whose mask matches. The inverse listener
 * is handed to DropDownBinder on each element rebind and copies the chosen value into
 * element.selectedLabel.
 */
package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.drawable.BR;
import app.drawable.DimenResources;
import app.drawable.ViewIds;

import com.zaldeza.dynamicform.models.EzFormDropDownElement;
import com.zaldeza.dynamicform.presenters.DefaultPresenter;

import java.util.List;

public class DropDownElementBinding extends DropDownElementBindingBase {

    // views included in other views.
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only ViewIds.body is looked up by id, into slot 5 of the six slots that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.body, 5);
    }

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener spinnerInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the spinner reports a change. It reads the current value through
        // DropDownBinder and stores it in element.selectedLabel. No dirty bit is set, so this
        // write does not schedule a rebind. With a null element the value is dropped.
        @Override
        public void onChange() {
            // Inverse of element.selectedLabel
            java.lang.String callbackArg0 = DropDownBinder.getSelectedValue(spinner);
            // element
            com.zaldeza.dynamicform.models.EzFormDropDownElement element_ = element;
            // element != null
            boolean elementNotException = element_ != null;
            if (elementNotException) {
                // element.selectedLabel = callbackArg0
                element_.selectedLabel = (callbackArg0);
            }
        }
    };
    // 1: element.visibility, 4: element, 8: rebind everything
    private long mDirtyFlags = -1L;

    public DropDownElementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((DefaultPresenter) variable);
        } else if (BR.element == variableId) {
            setElement((EzFormDropDownElement) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Bit 8 is inside both masks of executeBindings(), 0xc and 0xd, so everything is bound again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Slots map as 0 container, 1 labelText, 2 spinner, 3 hintText, 4 statusText, 5 body. Each tag
     * is cleared once taken. invalidateAll() at the end queues the first full bind, and only that
     * bind sets the bottom padding.
     */
    private DropDownElementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, /* num_bindings */ 1,
                (ConstraintLayout) bindings[5], (TextView) bindings[3], (ConstraintLayout) bindings[0],
                (TextView) bindings[4], (AppCompatSpinner) bindings[2], (TextView) bindings[1]);
        this.hintText.setTag(null);
        this.container.setTag(null);
        this.statusText.setTag(null);
        this.spinner.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setPresenter(DefaultPresenter Presenter) {

    }

    public void setElement(EzFormDropDownElement Element) {
        // The field is written before bit 4 is set, so the pass that clears the bit reads this
        // element. Bit 4 falls in both the 0xc group (label, hint, spinner) and the 0xd group
        // (status text).
        this.element = Element;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    /**
     * Local field 0 is the element.visibility observable that executeBindings() passes as updateRegistration(0, ...).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibilityObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisibilityObservable(ObservableBoolean VisibilityObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits in one locked step. A setter or observable that fires after
        // this sets its bit again and is handled on the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // element
        EzFormDropDownElement element = this.element;
        // 0xd is 1|4|8 and 0xc is 4|8. Example: a visibility toggle alone gives dirtyFlags 1. That
        // matches 0xd but not 0xc, so only the registration and statusText are refreshed.
        long visibilityDirtyFlags = 0xdL & dirtyFlags;
        // element.hint != null ? true : false
        boolean elementHint = false;
        String elementHintLabel;
        List elementOptionLabelsList;
        String selectedOptionLabel;
        String elementDisplayLabelLabel;
        boolean elementVisibility;
        // element.label != null ? true : false
        boolean elementLabel;

        if (visibilityDirtyFlags != 0L) {
            // Element fields are read only when bit 4 or 8 is set. Otherwise the locals get
            // defaults that the later 0xc block never applies.
            if ((dirtyFlags & 0xcL) != 0L) {
                String elementLabelLabel;
                if (element != null) {
                    // read element.displayLabel
                    elementDisplayLabelLabel = element.getDisplayLabel();
                    // read element.hint
                    elementHintLabel = element.hint;
                    // read element.optionLabels
                    elementOptionLabelsList = element.optionLabels;
                    // read element.label
                    elementLabelLabel = element.label;
                    // read element.selectedLabel
                    selectedOptionLabel = element.selectedLabel;
                } else {
                    selectedOptionLabel = null;
                    elementDisplayLabelLabel = null;
                    elementHintLabel = null;
                    elementOptionLabelsList = null;
                    elementLabelLabel = null;
                }
                // Each view shows only when its source string is non-null. labelText displays
                // getDisplayLabel(), but its visibility depends on element.label.
                elementLabel = (elementLabelLabel != null) ? true : false;
                elementHint = (elementHintLabel != null) ? true : false;
            } else {
                elementDisplayLabelLabel = null;
                selectedOptionLabel = null;
                elementHintLabel = null;
                elementOptionLabelsList = null;
                elementLabel = false;
                elementHint = false;
            }
            // read element.visibility
            ObservableBoolean elementVisibilityObservable = element == null ? null : element.visibility;
            // Local field 0 is registered again on each matching pass, so after setElement the
            // observer follows the new element's visibility. A null element registers null.
            updateRegistration(0, elementVisibilityObservable);
            // read element.visibility.get()
            elementVisibility = elementVisibilityObservable != null ? elementVisibilityObservable.get() : false;
        } else {
            elementDisplayLabelLabel = null;
            selectedOptionLabel = null;
            elementHintLabel = null;
            elementOptionLabelsList = null;
            elementLabel = false;
            elementVisibility = false;
        }

        // The spinner is bound again on every change to a non-null element. The listener passed
        // with it writes the user's choice back to element.selectedLabel.
        if ((dirtyFlags & 0xcL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(hintText, elementHintLabel);
            BindingAdapters.setVisibility(hintText, elementHint);
            BindingAdapters.setSpinnerItems(spinner, elementOptionLabelsList);
            if (element != null) {
                // For a null element only the item list is set; the selection binding and the
                // inverse listener are skipped.
                DropDownBinder.bindDropDown(spinner, selectedOptionLabel, spinnerInverseListener, element);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelText, elementDisplayLabelLabel);
            BindingAdapters.setVisibility(labelText, elementLabel);
        }
        if ((dirtyFlags & 8L) != 0L) {
            // The padding comes from a dimension resource and does not depend on the element, so
            // it is applied only under bit 8.
            BindingAdapters.setBottomPadding(container, container.getResources().getDimension(DimenResources.zaldeza_widget_padding_but_top));
        }

        if (visibilityDirtyFlags != 0L) {
            BindingAdapters.setVisibility(statusText, elementVisibility);
        }
    }
}
