/*
 * Binds the future date-time picker widget: it fills the label from the element's hint, hides the
 * label when there is no hint, passes the element to the picker binder, sets the root's bottom
 * padding, and shows the error view according to the element's visibility observable. Setters and
 * observable callbacks only set dirty bits and request a rebind. executeBindings later takes and
 * clears the bits under the lock and runs only the blocks whose masks match.
 */
package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.drawable.BR;
import app.drawable.DimenResources;

import com.zaldeza.dynamicform.models.EzFormDateTimePickerElement;
import com.zaldeza.dynamicform.presenters.BasicPresenter;
import com.zaldeza.dynamicform.views.ZaldeZaFuturePicker;

/**
 * Dirty bits: 1 is the element's visibility in slot 0, 4 a new element, 8 a full refresh. Bit 2 is
 * never set, since setPresenter does nothing.
 */
public class DateTimePickerBinding2 extends DateTimePickerElementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The constructor's invalidateAll replaces this with 8 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Sets no dirty bit and keeps no reference, so passing a presenter has no effect.
     */
    public void setPresenter(@Nullable BasicPresenter presenter) {
    }

    public void setElement(@Nullable EzFormDateTimePickerElement element) {
        // The field is written before the bit is set, so the rebind triggered by the bit already
        // sees the new element.
        this.element = element;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        // Listeners on this binding hear of the new element; requestRebind schedules
        // executeBindings instead of running it on the spot.
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    public DateTimePickerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 is the number of views mapBindings collects, matching the four slots the private
        // constructor reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int sourceId, Object object) {
        // True for BR.element and BR.presenter and false for any other id; an object of the wrong
        // type for either id throws ClassCastException at the cast.
        boolean isTypeRefersToEzFormDateTimePickerElement = true;
        switch (sourceId) {
            case BR.element:
                this.setElement((EzFormDateTimePickerElement) object);
                break;
            case BR.presenter:
                this.setPresenter((BasicPresenter) object);
                break;
            default:
                isTypeRefersToEzFormDateTimePickerElement = false;
        }

        return isTypeRefersToEzFormDateTimePickerElement;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable: the element's visibility, registered
                // in executeBindings.
                return onChangeEnabledObservable((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEnabledObservable(ObservableBoolean observable, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 1; any other property id is ignored and
        // reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The element and the flags are read once, so a setElement that arrives after the snapshot
        // waits for the next pass.
        EzFormDateTimePickerElement formElement = this.element;
        String text = null;
        boolean enabled = false;
        ObservableBoolean visibility = null;

        boolean hasText;
        // 13 = 1|4|8 and 12 = 4|8. The observable alone changing skips the text and picker work.
        if ((dirtyFlags & 13L) != 0L) {
            // The text is computed only when a new element or a full refresh is pending; a
            // visibility-only pass leaves hasText false, but the text block does not run then.
            if ((dirtyFlags & 12L) != 0L) {
                // With a null element, text stays null and labelView is hidden.
                if (formElement != null) {
                    text = formElement.hint;
                }

                hasText = text != null;
            } else {
                hasText = false;
            }

            if (formElement != null) {
                visibility = formElement.visibility;
            }

            // Registering null drops the listener on the previous element's visibility.
            this.updateRegistration(0, visibility);
            if (visibility != null) {
                // This value decides whether errorView is shown.
                enabled = visibility.get();
            }
        } else {
            hasText = false;
        }

        // Worked case: with bit 4 set and a hint of "Date", the label gets "Date" and is shown;
        // with a null hint, the label text is null and the label is hidden.
        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(labelView, text);
            BindingAdapters.setVisibility(labelView, hasText);
            // The picker binder receives the element even when it is null.
            DateTimePickerBindings.bindFuturePicker(picker, formElement);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // Runs only on a full refresh, because the padding depends on resources rather than on
            // the element, so setElement does not set it again.
            BindingAdapters.setBottomPadding(rootLayout, rootLayout.getResources().getDimension(DimenResources.zaldeza_widget_padding_but_top));
        }

        if ((dirtyFlags & 13L) != 0L) {
            // Worked case: with only bit 1 set after visibility turns false, the text and picker
            // blocks are skipped and errorView is hidden.
            BindingAdapters.setVisibility(errorView, enabled);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial -1.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs. Bit 8 is in every mask, so pending bits are covered.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    private DateTimePickerBinding2(DataBindingComponent component, View view, Object[] objects) {
        // Four views: 0 rootLayout, 1 picker, 2 labelView, 3 errorView. There is one observable
        // slot.
        super(component, view, 1, (TextView)objects[2], (ConstraintLayout)objects[0], (TextView)objects[3], (ZaldeZaFuturePicker)objects[1]);
        // The binding tags from the layout are cleared once the views have been read.
        this.labelView.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.errorView.setTag((Object)null);
        this.picker.setTag((Object)null);
        // Links the root view to this binding, so DataBindingUtil.getBinding can find it from the
        // view.
        this.setRootTag(view);
        this.invalidateAll();
    }

}
