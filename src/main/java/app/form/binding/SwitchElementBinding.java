/*
 * Binds an EzFormSwitchElement to a CustomSwitch row and routes user toggles to a SwitchPresenter.
 * Setters and the visibility observable OR bits into mDirtyFlags (1 visibility, 2 presenter, 4
 * element, 8 full refresh) and request a rebind. executeBindings clears the bits and updates only
 * the views whose mask matches. switchListener is attached on a full refresh and calls back into
 * onCheckedChanged2, which hands the switch and the current element to the presenter.
 */
package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.drawable.BR;
import app.drawable.DimenResources;
import app.drawable.ViewIds;

import app.form.listeners.CheckedChangeListener;

import com.zaldeza.dynamicform.models.EzFormSwitchElement;
import com.zaldeza.dynamicform.presenters.SwitchPresenter;
import com.zaldeza.dynamicform.views.CustomSwitch;

public class SwitchElementBinding extends SwitchElementBindingBase implements CheckedChangeListener.CheckedCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // mapBindings places the view with id switch_wrapper at index 5, which the constructor
        // passes on as a ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.switch_wrapper, 5);
    }

    /**
     * All bits are set at first, and the constructor's invalidateAll replaces them with 8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Attached once per full refresh. It forwards every checked change to
     * onCheckedChanged2.
     */
    private final CompoundButton.OnCheckedChangeListener switchListener;

    public SwitchElementBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int sourceId, Object object) {
        // Returns true only for the presenter and element ids; any other id returns false and
        // changes nothing.
        boolean isTypeRefersToEzFormSwitchElement = true;
        switch (sourceId) {
            case BR.presenter:
                this.setPresenter((SwitchPresenter) object);
                break;
            case BR.element:
                this.setElement((EzFormSwitchElement) object);
                break;
            default:
                isTypeRefersToEzFormSwitchElement = false;
        }

        return isTypeRefersToEzFormSwitchElement;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCheckedObservable((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0 holds the element's visibility observable. Only BR._all marks bit 1, which reruns the
     * helperText visibility step.
     */
    private boolean onChangeCheckedObservable(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * No mask in executeBindings tests bit 2, so a new presenter changes no view; instead,
     * onCheckedChanged2 reads this.presenter each time it runs.
     */
    public void setPresenter(@Nullable SwitchPresenter switchPresenter) {
        this.presenter = switchPresenter;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Bit 4 falls inside both 12 and 13, so a new element refreshes every element-driven view and
     * re-registers its visibility observable.
     */
    public void setElement(@Nullable EzFormSwitchElement formElement) {
        this.element = formElement;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        EzFormSwitchElement formElement = this.element;
        String label = null;
        String hint = null;
        boolean checked = false;
        boolean enabled = false;
        boolean visible = false;
        boolean hintVisible = false;
        boolean labelVisible = false;

        // 13 is 8, 4 and 1 together. The visibility observable is re-registered and read on any of
        // them, while the plain fields are reread only on 12. For example, dirtyFlags 1 skips the
        // inner block, and its defaults are never written because the 12 test below fails too.
        if ((dirtyFlags & 13L) != 0L) {
            if ((dirtyFlags & 12L) != 0L) {
                String labelValue = null;
                if (formElement != null) {
                    label = formElement.getDisplayLabel();
                    hint = formElement.hint;
                    enabled = formElement.readOnly;
                    checked = formElement.checked;
                    labelValue = formElement.label;
                }

                // The hint and the label each show only when non-null, but the label's text comes
                // from getDisplayLabel while its visibility comes from the raw label field.
                hintVisible = hint != null;
                // the switch is usable only when the element is not read-only
                enabled = !enabled;
                labelVisible = labelValue != null;
            }

            ObservableBoolean visibility = null;
            if (formElement != null) {
                visibility = formElement.visibility;
            }

            // A null visibility clears slot 0 and leaves visible false, which hides helperText.
            this.updateRegistration(0, visibility);
            if (visibility != null) {
                visible = visibility.get();
            }
        }

        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(hintText, hint);
            BindingAdapters.setVisibility(hintText, hintVisible);
            switchView.setClickable(enabled);
            switchView.setEnabled(enabled);
            // On the first pass the checked state is set here before switchListener is attached
            // below, so the initial value reaches no presenter callback.
            CompoundButtonBindingAdapter.setChecked(switchView, checked);
            TextViewBindingAdapter.setText(labelText, label);
            BindingAdapters.setVisibility(labelText, labelVisible);
        }

        // The padding and the listener do not depend on the element, so they run only on a full
        // refresh; the null attrChanged argument lets switchListener be set directly.
        if ((dirtyFlags & 8L) != 0L) {
            BindingAdapters.setBottomPadding(container, container.getResources().getDimension(DimenResources.zaldeza_widget_padding_but_top));
            CompoundButtonBindingAdapter.setListeners(switchView, switchListener, null);
        }

        if ((dirtyFlags & 13L) != 0L) {
            BindingAdapters.setVisibility(helperText, visible);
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
            // Assigns 8 rather than ORing it in, since bit 8 alone selects every block.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    private SwitchElementBinding(DataBindingComponent component, View view, Object[] objects) {
        // Passes one observable slot, with objects[5] as the switch_wrapper view.
        super(component, view, 1, (TextView)objects[3], (ConstraintLayout)objects[0], (TextView)objects[4], (CustomSwitch)objects[2], (ConstraintLayout)objects[5], (TextView)objects[1]);
        this.hintText.setTag((Object)null);
        this.container.setTag((Object)null);
        this.helperText.setTag((Object)null);
        this.switchView.setTag((Object)null);
        this.labelText.setTag((Object)null);
        this.setRootTag(view);
        // Created before invalidateAll, so the listener already exists when the first pass
        // attaches it.
        this.switchListener = new CheckedChangeListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onCheckedChanged2(int switchForListener, CompoundButton switchView, boolean checked) {
        // Ignores the checked argument and the id. The presenter gets the switch view and the
        // element, which may still be null, and with no presenter the toggle reaches nothing here.
        SwitchPresenter switchPresenter = this.presenter;
        EzFormSwitchElement formElement = this.element;
        boolean valid = switchPresenter != null;
        if (valid) {
            switchPresenter.updateSwitchState(switchView, formElement);
        }
    }

}
