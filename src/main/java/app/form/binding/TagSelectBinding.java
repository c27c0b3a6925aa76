/*
 * Binds an EzFormTagSelectElement to a row made of a LabelSelector and three TextViews. setElement
 * and the element's visibility observable OR bits into mDirtyFlags (4 element, 1 visibility, 8
 * full refresh). executeBindings clears those bits and reapplies only the matching views: the hint
 * into labelView, getDisplayLabel into errorView, the element into tagSelector through
 * TagSelectBinder, and the visibility observable into hintView.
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

import com.zaldeza.dynamicform.models.EzFormTagSelectElement;
import com.zaldeza.dynamicform.presenters.EmptyPresenter;
import com.zaldeza.dynamicform.views.LabelSelector;

public class TagSelectBinding extends TagSelectElementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set at first, and invalidateAll in the constructor replaces them with 8.
     */
    private long mDirtyFlags = -1L;

    /**
     * Stores nothing and sets no flag; setVariable still reports the presenter id as handled.
     */
    public void setPresenter(@Nullable EmptyPresenter presenter) {
    }

    public void setElement(@Nullable EzFormTagSelectElement element) {
        this.element = element;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int sourceId, Object object) {
        boolean isTypeRefersToEzFormTagSelectElement = true;
        switch (sourceId) {
            case BR.element:
                this.setElement((EzFormTagSelectElement) object);
                break;
            case BR.presenter:
                this.setPresenter((EmptyPresenter) object);
                break;
            default:
                isTypeRefersToEzFormTagSelectElement = false;
        }

        return isTypeRefersToEzFormTagSelectElement;
    }

    public TagSelectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibleObservable((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVisibleObservable(ObservableBoolean observable, int fieldId) {
        // Only BR._all marks bit 1, which reruns just the hintView visibility step.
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

        EzFormTagSelectElement formElement = this.element;
        String label = null;
        boolean isVisible = false;
        String hint = null;
        boolean stillVisible = false;
        boolean hintVisible = false;

        // 13 covers visibility, element and full refresh. For example, dirtyFlags 4 runs both
        // blocks, while dirtyFlags 1 only re-registers and rereads the observable.
        if ((dirtyFlags & 13L) != 0L) {
            if ((dirtyFlags & 12L) != 0L) {
                String helper = null;
                if (formElement != null) {
                    label = formElement.getDisplayLabel();
                    hint = formElement.hint;
                    helper = formElement.label;
                }

                // labelView shows only when hint is non-null, and errorView only when the raw
                // label is non-null, though errorView's text is getDisplayLabel.
                stillVisible = hint != null;
                hintVisible = helper != null;
            }

            ObservableBoolean visibility_1 = null;
            if (formElement != null) {
                visibility_1 = formElement.visibility;
            }

            this.updateRegistration(0, visibility_1);
            if (visibility_1 != null) {
                isVisible = visibility_1.get();
            }
        }

        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(labelView, hint);
            BindingAdapters.setVisibility(labelView, stillVisible);
            // formElement is passed even when null, so bindTagSelect sees every element change,
            // including a switch to null.
            TagSelectBinder.bindTagSelect(tagSelector, formElement);
            TextViewBindingAdapter.setText(errorView, label);
            BindingAdapters.setVisibility(errorView, hintVisible);
        }

        // The padding does not depend on the element, so it runs only on a full refresh.
        if ((dirtyFlags & 8L) != 0L) {
            BindingAdapters.setBottomPadding(rootLayout, rootLayout.getResources().getDimension(DimenResources.zaldeza_widget_padding_but_top));
        }

        if ((dirtyFlags & 13L) != 0L) {
            BindingAdapters.setVisibility(hintView, isVisible);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone selects every block, so any earlier bits need not be kept.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    private TagSelectBinding(DataBindingComponent component, View view, Object[] objects) {
        // Maps objects[3] to labelView, objects[0] to rootLayout, objects[4] to hintView,
        // objects[1] to tagSelector and objects[2] to errorView in the base constructor's order,
        // with one observable slot.
        super(component, view, 1, (TextView)objects[3], (ConstraintLayout)objects[0], (TextView)objects[4], (LabelSelector)objects[1], (TextView)objects[2]);
        this.labelView.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.hintView.setTag((Object)null);
        this.tagSelector.setTag((Object)null);
        this.errorView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

}
