/*
 * Binds an EzFormEmailElement to a TextInputLayout email row and writes edits back into it.
 * Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and pushes just the affected values into the
 * views. Bit 1 tracks the element's validFlag, bit 2 its observableEmail, bit 4 its visibility,
 * bit 16 a new element and bit 32 a full refresh, so every mask below includes 48 to rerun on
 * either of the last two. Text typed into the input returns to element.email through
 * editTextObserver, which is attached only on a full refresh.
 */
package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.drawable.BR;
import app.drawable.DimenResources;

import com.zaldeza.dynamicform.models.EzFormEmailElement;
import com.zaldeza.dynamicform.presenters.GenericPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EmailElementBinding extends EmailElementBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 32 before
     * the first pass. Every read and write of it happens under this object's lock.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private InverseBindingListener editTextObserver;

    /**
     * Bit 16 marks a new element, so the next pass rereads every field from it and re-registers
     * all three observables.
     */
    public void setElement(@Nullable EzFormEmailElement element) {
        this.element = element;

        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int sourceId, Object object) {
        // Returns true only for the element and presenter ids; any other id returns false and
        // changes nothing.
        boolean isTypeRefersToFormEmailElement = true;
        switch (sourceId) {
            case BR.element:
                this.setElement((EzFormEmailElement) object);
                break;
            case BR.presenter:
                this.setPresenter((GenericPresenter) object);
                break;
            default:
                isTypeRefersToFormEmailElement = false;
        }

        return isTypeRefersToFormEmailElement;
    }

    public EmailElementBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Accepts the presenter so setVariable can report it as handled, but it stores nothing and
     * sets no flag, so no rebind follows.
     */
    public void setPresenter(@Nullable GenericPresenter genericPresenter) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is
        // validFlag, 1 is observableEmail and 2 is visibility.
        switch (localFieldId) {
            case 0:
                return onChangeValidObservable((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeHintObservable((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeOptionalObservable((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeValidObservable(ObservableBoolean observable, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 1; a notification for any other property
        // id returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeHintObservable(ObservableField<String> observable, int fieldId) {
        // Bit 2 is set when the element's observableEmail notifies, and on the next pass it reruns
        // only the setError step.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeOptionalObservable(ObservableBoolean observable, int fieldId) {
        // Bit 4 comes from the visibility observable and reruns only the errorText visibility
        // step.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under one lock means a change that arrives while the views
        // are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean isEnabled = false;
        EzFormEmailElement formElement = this.element;
        String observableEmail = null;
        boolean validFlag = false;
        String label = null;
        String presetEmail = null;
        String hint = null;
        int maxLength = 0;
        boolean visible = false;

        boolean hintPresent;
        // 55 is the union of all five bits. For example, after only validFlag notifies, dirtyFlags
        // is 1, so this block runs but only the 49 test inside passes and only setErrorEnabled is
        // updated.
        if ((55L & dirtyFlags) != 0L) {
            // With no element, label, email and hint stay null and maxLength stays 0, while the
            // negated isEnabled becomes true, giving an empty, editable input with its hint
            // hidden.
            if ((dirtyFlags & 48L) != 0L) {
                if (formElement != null) {
                    label = formElement.getDisplayLabel();
                    presetEmail = formElement.email;
                    hint = formElement.hintText;
                    maxLength = formElement.maxLength;
                    isEnabled = formElement.readOnly;
                }

                hintPresent = hint != null;
                // the input is editable only when the element is not read-only
                isEnabled = !isEnabled;
            } else {
                hintPresent = false;
            }

            if ((dirtyFlags & 49L) != 0L) {
                ObservableBoolean validObservable = null;
                if (formElement != null) {
                    validObservable = formElement.validFlag;
                }

                // Re-registering on every pass moves slot 0 to the current element's validFlag,
                // and a null clears the slot, so an old element's observable no longer marks bits.
                this.updateRegistration(0, validObservable);
                if (validObservable != null) {
                    validFlag = validObservable.get();
                }
            }

            if ((dirtyFlags & 50L) != 0L) {
                ObservableField<String> observableEmail_1 = null;
                if (formElement != null) {
                    observableEmail_1 = formElement.observableEmail;
                }

                this.updateRegistration(1, observableEmail_1);
                if (observableEmail_1 != null) {
                    observableEmail = observableEmail_1.get();
                }
            }

            if ((dirtyFlags & 52L) != 0L) {
                ObservableBoolean visibility_1 = null;
                if (formElement != null) {
                    visibility_1 = formElement.visibility;
                }

                this.updateRegistration(2, visibility_1);
                if (visibility_1 != null) {
                    visible = visibility_1.get();
                }
            }
        } else {
            hintPresent = false;
        }

        // Plain element fields are pushed only on a new element or a full refresh, and the hint
        // text is shown only when hint is non-null.
        if ((48L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(hintText, hint);
            BindingAdapters.setVisibility(hintText, hintPresent);
            TextViewBindingAdapter.setMaxLength(input, maxLength);
            TextViewBindingAdapter.setText(input, presetEmail);
            input.setEnabled(isEnabled);
            input.setClickable(isEnabled);
            inputLayout.setHint(label);
        }

        // The text watcher and the bottom padding do not depend on the element, so they are
        // applied only on a full refresh (bit 32).
        if ((dirtyFlags & 32L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(input, null, null, null, editTextObserver);
            BindingAdapters.setBottomPadding(container, container.getResources().getDimension(DimenResources.zaldeza_widget_padding_but_top));
        }

        // validFlag decides whether the layout's error slot is enabled, while the current
        // observableEmail string is what setError receives.
        if ((dirtyFlags & 49L) != 0L) {
            inputLayout.setErrorEnabled(validFlag);
        }

        if ((dirtyFlags & 50L) != 0L) {
            BindingAdapters.setError(inputLayout, observableEmail);
        }

        if ((dirtyFlags & 52L) != 0L) {
            // errorText follows the element's visibility observable and is hidden when there is no
            // element or no observable.
            BindingAdapters.setVisibility(errorText, visible);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 32 alone already selects every block in
            // executeBindings.
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    private EmailElementBinding(DataBindingComponent component, View view, Object[] objects) {
        // mapBindings found five views, with objects[0] as the root container, and the three
        // observable slots match the three registrations.
        super(component, view, 3, (TextView)objects[3], (TextInputEditText)objects[2], (TextInputLayout)objects[1], (ConstraintLayout)objects[0], (TextView)objects[4]);
        // Clears the view tags used to locate these views, then setRootTag ties this binding to
        // the root view.
        this.hintText.setTag((Object)null);
        this.input.setTag((Object)null);
        this.inputLayout.setTag((Object)null);
        this.container.setTag((Object)null);
        this.errorText.setTag((Object)null);
        this.setRootTag(view);
        // writes the edited text back into the bound element
        this.editTextObserver = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Copies the input text straight into element.email without touching
                // observableEmail, and when no element is bound the edit is dropped.
                String predictedEmail = TextViewBindingAdapter.getTextString(input);
                EzFormEmailElement formElement = element;
                boolean valid = formElement != null;
                if (valid) {
                    formElement.email = predictedEmail;
                }
            }
        };
        this.invalidateAll();
    }
}
