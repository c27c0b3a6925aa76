/*
 * Binds a text form element to a labelled input with error support, and writes typed text back
 * into the element. The element setter and three observables of the element set bits in
 * dirtyFlags; executeBindings takes and clears them under the lock and refreshes only the matching
 * views. The inverse listener, attached through a text watcher on a full invalidation, copies the
 * input's text into element.value. setPresenter stores nothing, so the presenter never affects
 * this binding.
 */
package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.drawable.BR;
import app.drawable.DimenResources;

import com.zaldeza.dynamicform.models.EzFormTextElement;
import com.zaldeza.dynamicform.presenters.KeyedPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextElementBindingImpl extends TextElementBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all five slots come from the layout's binding tags, with the root
     * ConstraintLayout in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Reads the input through the watcher installed in executeBindings; a null element drops the
     * edit instead of storing it.
     */
    private InverseBindingListener elementTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to element.value
            String elementValueJava_langStringNull = TextViewBindingAdapter.getTextString(input);
            // element.value
            String elementValue = null;
            // element
            EzFormTextElement element = TextElementBindingImpl.this.element;
            // element != null
            boolean elementJavaLangObjectNull = false;



            elementJavaLangObjectNull = (element) != (null);
            if (elementJavaLangObjectNull) {



                elementValue = elementValueJava_langStringNull;

                element.value = elementValue;
            }
        }
    };
    /**
     * Bits: 0x1 element.textObservable, 0x2 element.enabledState, 0x4 element.visibility, 0x10 a
     * new element, 0x20 a full invalidation. Starting at -1 keeps everything pending until
     * invalidateAll leaves only 0x20.
     */
    private long dirtyFlags = -1;


    public TextElementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
             ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TextElementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots: 0 for textObservable, 1 for enabledState and 2 for
        // visibility, each registered in executeBindings.
        super(bindingComponent, root, 3
            , (TextView) bindings[3]
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            );
        this.label.setTag(null);
        this.input.setTag(null);
        this.inputLayout.setTag(null);
        this.container.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        synchronized(this) {
                // 0x20 lies in every mask tested by executeBindings, so it refreshes all views and
                // also installs the watcher and the padding.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((KeyedPresenter) variable);
        }
        else if (BR.element == variableId) {
            setElement((EzFormTextElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores nothing and sets no flag, so passing a presenter through setVariable changes no view.
     */
    public void setPresenter(KeyedPresenter presenter) {
    }
    public void setElement(EzFormTextElement element) {
        this.element = element;
        synchronized(this) {
            // 0x10 is in every mask except 0x20, so a new element refreshes all views and
            // registrations without reinstalling the text watcher.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeErrorFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeHintFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(ObservableField<String> Label, int fieldId) {
        // Only the whole-object change id counts; each onChange method sets its own bit and
        // returns true so the base class schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorFlag(ObservableBoolean ErrorFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintFlag(ObservableBoolean HintFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during the pass sets fresh bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field element
        EzFormTextElement element = this.element;
        // field element.hintFlag
        ObservableBoolean elementHintFlag = null;
        // field element.errorFlag
        ObservableBoolean elementErrorFlag = null;
        // field element.maxLength
        int elementMaxLength = 0;
        // field element.type
        String elementType = null;
        // field element.value
        String elementValue = null;
        // field element.helperText
        String elementHelperText = null;
        // field element.displayLabel
        String elementDisplayLabel = null;
        // field element.labelErrorMessage
        ObservableField<String> elementLabelErrorMessage = null;
        // field element.labelErrorMessage.get()
        String elementLabelErrorMessageGet = null;
        // field element.readOnly
        boolean elementReadOnly = false;
        // field element.readOnly ? false : true
        boolean elementReadOnlyBoolean = false;
        // field element.helperText != null
        boolean elementHelperTextJavaLangObjectNull = false;
        // field element.errorFlag.get()
        boolean elementErrorFlagGet = false;
        // field element.hintFlag.get()
        boolean elementHintFlagGet = false;

        // Mask 0x30: a new element or a full invalidation. With a null element the defaults stay:
        // null strings, maxLength 0 and readOnly false, so the input stays enabled.
        if ((dirtyFlags & 0x30L) != 0) {


                if (element != null) {
                    // read element.displayLabel
                    elementDisplayLabel = element.getDisplayLabel();
                    // read element.value
                    elementValue = element.value;
                    // read element.type
                    elementType = element.type;
                    // read element.maxLength
                    elementMaxLength = element.maxLength;
                    // read element.helperText
                    elementHelperText = element.helperText;
                    // read element.readOnly
                    elementReadOnly = element.readOnly;
                }


                // read element.readOnly ? false : true
                elementReadOnlyBoolean = (elementReadOnly) ? (false) : (true);
                // read element.helperText != null
                elementHelperTextJavaLangObjectNull = (elementHelperText) != (null);
        }
        // Mask 0x31 adds a change of textObservable; updateRegistration moves slot 0 to the
        // current element's observable, or clears it when there is none.
        if ((dirtyFlags & 0x31L) != 0) {


            if (element != null) {
                // read element.labelErrorMessage
                elementLabelErrorMessage = element.textObservable;
            }
            updateRegistration(0, elementLabelErrorMessage);


            if (elementLabelErrorMessage != null) {
                // read element.labelErrorMessage.get()
                elementLabelErrorMessageGet = elementLabelErrorMessage.get();
            }
        }
        // Mask 0x32 covers enabledState, tracked in slot 1; its value drives setErrorEnabled
        // below.
        if ((dirtyFlags & 0x32L) != 0) {


                if (element != null) {
                    // read element.errorFlag
                    elementErrorFlag = element.enabledState;
                }
            updateRegistration(1, elementErrorFlag);


                if (elementErrorFlag != null) {
                    // read element.errorFlag.get()
                    elementErrorFlagGet = elementErrorFlag.get();
                }
        }
        // Mask 0x34 covers element.visibility, tracked in slot 2; its value drives errorText.
        if ((dirtyFlags & 0x34L) != 0) {


                if (element != null) {
                    // read element.hintFlag
                    elementHintFlag = element.visibility;
                }
            updateRegistration(2, elementHintFlag);


                if (elementHintFlag != null) {
                    // read element.hintFlag.get()
                    elementHintFlagGet = elementHintFlag.get();
                }
        }

        if ((dirtyFlags & 0x30L) != 0) {

            // label carries helperText and is shown only when helperText != null.
            TextViewBindingAdapter.setText(this.label, elementHelperText);
            BindingAdapters.setVisibility(this.label, elementHelperTextJavaLangObjectNull);
            TextViewBindingAdapter.setMaxLength(this.input, elementMaxLength);
            TextViewBindingAdapter.setText(this.input, elementValue);
            // readOnly true makes the input neither clickable nor enabled; false makes it both.
            this.input.setClickable(elementReadOnlyBoolean);
            this.input.setEnabled(elementReadOnlyBoolean);
            InputTypeHelper.applyInputType(this.input, elementType);
            // The floating hint of inputLayout is the element's display label.
            this.inputLayout.setHint(elementDisplayLabel);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only under 0x20, so the watcher with elementTextListener is attached once
            // per full invalidation, not on each new element.
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, elementTextListener);
            BindingAdapters.setBottomPadding(this.container, this.container.getResources().getDimension(DimenResources.zaldeza_widget_padding_but_top));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Example: when enabledState changes to true, only bit 0x2 is set, so the enabledState
            // read and this call are the only work that pass does.
            this.inputLayout.setErrorEnabled(elementErrorFlagGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Passes textObservable's current string, which is null when the element or the
            // observable is missing.
            BindingAdapters.setError(this.inputLayout, elementLabelErrorMessageGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // errorText visibility follows element.visibility, and is false when either of them is
            // null.
            BindingAdapters.setVisibility(this.errorText, elementHintFlagGet);
        }
    }
}
