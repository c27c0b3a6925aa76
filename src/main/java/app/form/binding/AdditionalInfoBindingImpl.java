/*
 * Binds an EzFormAdditionalInfoElement to a text-input row. setElement stores the element and
 * flags it, and executeBindings copies its hint, text, display label, length limit and read-only
 * flag into the views. The element's visibility ObservableBoolean is registered as observed field
 * 0, so its changes return through onFieldChange and refresh only helperText. Edits in the input
 * flow the other way, through editTextInverseListener into element.infoText. Pending work is a bit
 * mask in mDirtyFlags, guarded by this: 0x1 is visibility, 0x4 is the element and 0x8 is a full
 * rebind.
 */
package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.drawable.BR;
import app.drawable.DimenResources;

import com.zaldeza.dynamicform.models.EzFormAdditionalInfoElement;
import com.zaldeza.dynamicform.presenters.AuxiliaryPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AdditionalInfoBindingImpl extends AdditionalInfoBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final TextInputEditText editText;
    // writes the edited text back into the element
    private InverseBindingListener editTextInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of element.infoText
            String callbackArg_0 = TextViewBindingAdapter.getTextString(editText);
            // element != null
            boolean elementJavaLangObjectNull = false;
            // element
            EzFormAdditionalInfoElement element = mElement;


            elementJavaLangObjectNull = (element) != (null);
            if (elementJavaLangObjectNull) {




                element.infoText = ((String) (callbackArg_0));
            }
        }
    };

    public AdditionalInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // viewsWithIds is null, so mapBindings finds the six views only by their binding tags and
        // returns them in an array indexed by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private AdditionalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the visibility ObservableBoolean. Index 3, the edit text,
        // is not a superclass field and is kept in the private field below.
        super(bindingComponent, root, 1
            , (TextInputLayout) bindings[2]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // Tags are cleared once the views are mapped. The invalidateAll call at the end schedules
        // the first full binding pass.
        this.inputLayout.setTag(null);
        this.titleText.setTag(null);
        this.contentContainer.setTag(null);
        this.helperText.setTag(null);
        this.editText = (TextInputEditText) bindings[3];
        this.editText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the mask rather than ORing into it. 0x8 alone still enters every
                // block of executeBindings, including the one-time padding and text watcher setup.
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
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((AuxiliaryPresenter) variable);
        }
        else if (BR.element == variableId) {
            setElement((EzFormAdditionalInfoElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(AuxiliaryPresenter Presenter) {
    }
    public void setElement(EzFormAdditionalInfoElement Element) {
        this.mElement = Element;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read every element field and re-register the
            // visibility observer for the new element.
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
        // Only whole-object notifications (BR._all) set bit 0x1. Returning true makes the base
        // class schedule a rebind.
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
            // The mask is copied and cleared under the lock, so flags raised while this pass runs
            // are kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EzFormAdditionalInfoElement element = mElement;

        boolean elementLabelNotNull = false;
        boolean classAndroidDatabindingViewDataBindingSafeUnboxElementVisibilityElementVisibilityGet = false;
        String elementHint = null;
        boolean elementReadOnly = false;
        int elementInfoPosition = 0;
        boolean elementEnabledInverse = false;
        String elementDisplayLabel = null;
        ObservableBoolean elementVisibility = null;
        String elementInfoText = null;
        String elementLabel = null;
        boolean elementHintNotNull = false;
        boolean counterEnabled = false;

        // 0xd covers visibility, element and full rebind. Example: a visibility change alone (0x1)
        // enters this block but skips the 0xc part, so only helperText is updated and the other
        // element fields are not re-read.
        if ((dirtyFlags & 0xdL) != 0) {


            // With a null element every value keeps its default: the texts are null, both
            // visibility flags are false, the field is enabled and there is no effective length
            // cap.
            if((dirtyFlags & 0xcL) != 0) {
                if (element != null) {
                    // read element.displayLabel
                    elementDisplayLabel = element.getDisplayLabel();
                    // read element.infoText
                    elementInfoText = element.infoText;
                    // read element.label
                    elementLabel = element.label;
                    // read element.hint
                    elementHint = element.hint;
                    // read element.infoPosition
                    elementInfoPosition = element.infoPosition;
                    // read element.readOnly
                    elementReadOnly = element.readOnly;
                }

                // read element.label != null
                elementLabelNotNull = (elementLabel) != (null);
                // read element.hint != null
                elementHintNotNull = (elementHint) != (null);
                // read element.infoPosition > 0
                counterEnabled = (elementInfoPosition) > (0);
                // read !element.readOnly
                elementEnabledInverse = !(elementReadOnly);
            if((dirtyFlags & 0xcL) != 0) {
                if(counterEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            }


                if (element != null) {
                    // read element.visibility
                    elementVisibility = element.visibility;
                }
                // This moves observation to the current element's ObservableBoolean and replaces
                // the one from a previous element. A null value stops observation.
                updateRegistration(0, elementVisibility);


                if (elementVisibility != null) {
                    // read element.visibility.get()
                    classAndroidDatabindingViewDataBindingSafeUnboxElementVisibilityElementVisibilityGet = elementVisibility.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.inputLayout.setCounterEnabled(counterEnabled);
            // The counter maximum is set to infoPosition even when the counter is off. Example:
            // infoPosition 40 enables the counter and caps the field below at 40 characters, while
            // 0 leaves the counter off and the cap at Integer.MAX_VALUE.
            this.inputLayout.setCounterMaxLength(elementInfoPosition);
            TextViewBindingAdapter.setText(this.titleText, elementHint);
            BindingAdapters.setVisibility(this.titleText, elementHintNotNull);
            TextViewBindingAdapter.setMaxLength(this.editText, counterEnabled ? elementInfoPosition : Integer.MAX_VALUE);
            // A read-only element leaves the field both disabled and not clickable.
            this.editText.setEnabled(elementEnabledInverse);
            this.editText.setClickable(elementEnabledInverse);
            TextViewBindingAdapter.setText(this.editText, elementInfoText);
            // valueText shows the display label, but its visibility is keyed to element.label
            // rather than to the text it shows.
            TextViewBindingAdapter.setText(this.valueText, elementDisplayLabel);
            BindingAdapters.setVisibility(this.valueText, elementLabelNotNull);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only invalidateAll sets bit 0x8, so the bottom padding and the text watcher are
            // applied once per full rebind, not on each element change.
            BindingAdapters.setBottomPadding(this.contentContainer, this.contentContainer.getResources().getDimension(DimenResources.zaldeza_widget_padding_but_top));
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, editTextInverseListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This runs for any of bits 0x1, 0x4 or 0x8. The flag is false when no element or no
            // visibility object is bound.
            BindingAdapters.setVisibility(this.helperText, classAndroidDatabindingViewDataBindingSafeUnboxElementVisibilityElementVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
