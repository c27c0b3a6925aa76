/*
 * Binds an EzFormRadioElement to a radio-choice row. setElement stores the element, and
 * executeBindings shows the hint as the title, hands the element to RadioGroupBinder to fill the
 * radio group, shows the display label and pads the container. subtitleText's visibility follows
 * the element's visibility ObservableBoolean, which is registered as local field 0 so its changes
 * return through onFieldChange. mDirtyFlags, guarded by this, marks 0x1 for visibility, 0x4 for
 * the element and 0x8 for a full rebind.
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

import com.zaldeza.dynamicform.models.EzFormRadioElement;
import com.zaldeza.dynamicform.presenters.StubPresenter;
import com.whygraphics.multilineradiogroup.MultiLineRadioGroup;

public class RadioBindingImpl extends RadioBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // With no id map, all five views are located by binding tag alone.
        viewsWithIds = null;
    }

    public RadioBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private RadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (MultiLineRadioGroup) bindings[2]
            , (TextView) bindings[1]
            );
        // Tags are cleared after mapping, and invalidateAll then schedules the first full pass.
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.subtitleText.setTag(null);
        this.radioGroup.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own selects every block of executeBindings, including the padding,
                // which is set only on a full rebind.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false, and values of the wrong class fail their cast.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((StubPresenter) variable);
        }
        else if (BR.element == variableId) {
            setElement((EzFormRadioElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(StubPresenter Presenter) {
    }
    public void setElement(EzFormRadioElement Element) {
        this.mElement = Element;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the element's text fields, rebuild the radio
            // options and re-register its visibility observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean object, int fieldId) {
        // Only whole-object notifications set bit 0x1. Returning true lets the base class request
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so flags set mid-pass are kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EzFormRadioElement element = mElement;

        boolean elementLabelNotNull = false;
        String elementHint = null;
        boolean classAndroidDatabindingViewDataBindingSafeUnboxElementVisibilityElementVisibilityGet = false;
        boolean elementHintNotNull = false;
        String elementDisplayLabel = null;
        ObservableBoolean elementVisibility = null;
        String elementLabel = null;

        if ((dirtyFlags & 0xdL) != 0) {


            if((dirtyFlags & 0xcL) != 0) {
                if (element != null) {
                    // read element.displayLabel
                    elementDisplayLabel = element.getDisplayLabel();
                    // read element.hint
                    elementHint = element.hint;
                    // read element.label
                    elementLabel = element.label;
                }
                if(elementLabel != null) {
                    // read element.label != null
                    elementLabelNotNull = true;
                }
                if(elementHint != null) {
                    // read element.hint != null
                    elementHintNotNull = true;
                }
            }


                if (element != null) {
                    // read element.visibility
                    elementVisibility = element.visibility;
                }
                // Binding a new element moves observation to its visibility object. A null element
                // or null visibility stops observation and leaves subtitleText's flag false.
                updateRegistration(0, elementVisibility);


                if (elementVisibility != null) {
                    // read element.visibility.get()
                    classAndroidDatabindingViewDataBindingSafeUnboxElementVisibilityElementVisibilityGet = elementVisibility.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, elementHint);
            BindingAdapters.setVisibility(this.titleText, elementHintNotNull);
            // This is called on each element change or full rebind, including when the element is
            // null.
            RadioGroupBinder.bindRadioOptions(this.radioGroup, element);
            TextViewBindingAdapter.setText(this.hintText, elementDisplayLabel);
            // hintText carries the display label, yet its visibility is keyed to element.label
            // rather than to the text shown.
            BindingAdapters.setVisibility(this.hintText, elementLabelNotNull);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setBottomPadding(this.container, this.container.getResources().getDimension(DimenResources.zaldeza_widget_padding_but_top));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a visibility change alone (mask 0x1) skips the text and option block and
            // only updates subtitleText here.
            BindingAdapters.setVisibility(this.subtitleText, classAndroidDatabindingViewDataBindingSafeUnboxElementVisibilityElementVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
