/*
 * Binds a date-time picker element to a label, a ZaldeZaPastPicker and an error text, and observes
 * element.visibility as an ObservableBoolean. setElement and changes to that observable raise
 * dirtyFlags bits. executeBindings takes and clears those bits under a lock, then updates only the
 * views whose mask matches. The presenter variable is accepted but discarded, and bit 0x8 from
 * invalidateAll in the constructor forces the first full pass.
 */
package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.drawable.BR;
import app.drawable.DimenResources;

import com.zaldeza.dynamicform.models.EzFormDateTimePickerElement;
import com.zaldeza.dynamicform.views.ZaldeZaPastPicker;

public class DateTimePickerBinding extends AbstractPastPickerBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, mapBindings locates all four views by their binding tags.
     */
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bits: 0x1 element.visibility changed, 0x4 element, 0x8 full rebind; -1 becomes 0x8 once the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public DateTimePickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // The presenter id returns true even though setPresenter stores nothing, so the layout
            // reports it as handled.
            case BR.presenter:
                setPresenter((com.zaldeza.dynamicform.presenters.BasicPresenter) variable);
                return true;
            case BR.element:
                setElement((EzFormDateTimePickerElement) variable);
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            {
                if (dirtyFlags != 0) {
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside the 0xd, 0xc and 0x8 masks, so assigning it alone reruns every block.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private DateTimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, 1 the picker, 2 the label and 3 the error text; one observable
        // slot is reserved for element.visibility.
        super(bindingComponent, root, 1, (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[3], (ZaldeZaPastPicker) bindings[1]
        );
        this.label.setTag(null);
        this.container.setTag(null);
        this.errorText.setTag(null);
        this.picker.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setPresenter(com.zaldeza.dynamicform.presenters.BasicPresenter presenter) {
    }

    public void setElement(EzFormDateTimePickerElement element) {
        this.element = element;
        synchronized (this) {
            // 0x4 lies in both 0xc and 0xd, so the label, the picker and the error-text visibility
            // are all refreshed.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    /**
     * Local field 0 is the element.visibility observable attached by updateRegistration in
     * executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean JavaLangObjectNullelementEnabled, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification marks bit 0x1; any other field id returns false
            // without a rebind.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        boolean elementGetVisibilityA = false;
        String elementHint = null;
        boolean JavaLangObjectNullelementHint = false;
        // Flags are swapped out under the lock, so changes made while binding set bits for the
        // next pass.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        EzFormDateTimePickerElement element = this.element;
        ObservableBoolean elementVisibility = null;

        if ((dirtyFlagsLocal & 0xdL) != 0) {
            if ((dirtyFlagsLocal & 0xcL) != 0) {

                if (element != null) {
                    // read element.hint
                    elementHint = element.hint;
                }

                // The label shows element.hint and is GONE when the hint is null or the element is
                // null.
                JavaLangObjectNullelementHint = (elementHint) != (null);
            }
            if ((dirtyFlagsLocal & 0xdL) != 0) {

                if (element != null) {
                    // read element.visibility
                    elementVisibility = element.visibility;
                }
                // Re-points observable slot 0 at the current element's visibility on each pass, so
                // a later set() on it calls onFieldChange.
                updateRegistration(0, elementVisibility);

                if (elementVisibility != null) {
                    // read element.visibility.get()
                    elementGetVisibilityA = elementVisibility.get();
                }
            }
        }
        if ((dirtyFlagsLocal & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.label, elementHint);
            BindingAdapters.setVisibility(this.label, JavaLangObjectNullelementHint);
            // The element is passed to bindPastPicker as it is, even when null.
            DateTimePickerBindings.bindPastPicker(this.picker, element);
        }
        if ((dirtyFlagsLocal & 0x8L) != 0) {
            // Runs only on a full rebind; the dimension is truncated and applied to left, right
            // and bottom.
            BindingAdapters.setBottomPadding(this.container, this.container.getResources().getDimension(DimenResources.zaldeza_widget_padding_but_top));
        }
        if ((dirtyFlagsLocal & 0xdL) != 0) {
            // errorText visibility follows element.visibility and defaults to GONE when the
            // element or its observable is null.
            BindingAdapters.setVisibility(this.errorText, elementGetVisibilityA);
        }
    }
}
