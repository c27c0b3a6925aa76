package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.drawable.BR;
import app.drawable.ColorIds;
import app.drawable.DimenResources;
import app.form.listeners.ClickListener;

import com.zaldeza.dynamicform.models.EzFormDateTimeElement;
import com.zaldeza.dynamicform.presenters.DateTimePresenter;

/**
 * Binds an EzFormDateTimeElement to a date row and a time row. Dirty bits are read and written
 * only while holding the lock on this, so a change made while executeBindings() runs is kept for the next pass
 * instead of lost.
 */
public class DateTimeElementBinding2 extends DateTimeElementBinding implements ClickListener.ClickCallback {

    // IDs for views that have click listeners with a non-null id.  Listener callbacks needing these values will be
    // passed the id as the sourceId
    private static final int VIEW_START_1 = 1;
    /**
     * onClick2 receives these click ids as its type argument: 1 opens the date picker and 2 the
     * time picker.
     */
    private static final int VIEW_START_2 = 2;
    // views included in other views.
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // click listeners bound to the views
    private final View.OnClickListener mListener3CallbackClick;
    private final View.OnClickListener mListener0CallbackClick;
    // 1: element.visibility, 2: presenter, 4: element, 8: rebind everything
    private long mDirtyFlags = -1L;

    /**
     * The bindings array has 10 slots, which the private constructor reads as indexes 0 to 9.
     */
    public DateTimeElementBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    /**
     * Returns false for any variable id other than presenter and element, and then no flag is
     * marked.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((DateTimePresenter) variable);
        } else if (BR.element == variableId) {
            setElement((EzFormDateTimeElement) variable);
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
     * Replaces every pending bit with 8, the rebind-everything bit. Both masks in executeBindings() contain it:
     * 0xc = 4|8 and 0xd = 1|4|8.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is valueContainer, the root. Each view's tag is cleared once it is taken from the
     * array. Both listeners are final and assigned before invalidateAll(), because the full rebind that invalidateAll()
     * marks attaches them.
     */
    private DateTimeElementBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, /* num_bindings */ 1,
                (ConstraintLayout) bindings[1], (TextView) bindings[7], (ImageView) bindings[3],
                (ImageView) bindings[6], (TextView) bindings[2], (TextView) bindings[5],
                (ConstraintLayout) bindings[0], (TextView) bindings[8], (ConstraintLayout) bindings[4],
                (TextView) bindings[9]);
        this.dateContainer.setTag(null);
        this.hintText.setTag(null);
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.valueContainer.setTag(null);
        this.errorText.setTag(null);
        this.timeContainer.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        mListener3CallbackClick = new ClickListener(this, VIEW_START_2);
        // VIEW_START_2 goes to mListener3CallbackClick, which executeBindings() attaches to timeContainer.
        // VIEW_START_1 goes to dateContainer.
        mListener0CallbackClick = new ClickListener(this, VIEW_START_1);
        invalidateAll();
    }

    /**
     * This marks only bit 2. No mask in executeBindings() includes 2, so a presenter change alone updates no
     * view. onClick2 reads the presenter field when a click arrives.
     */
    public void setPresenter(DateTimePresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Bit 4 is inside both 0xc and 0xd, so a new element refreshes every element-driven view and
     * reads element.visibility again.
     */
    public void setElement(EzFormDateTimeElement Element) {
        this.element = Element;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    /**
     * Local field 0 is the element.visibility observable that executeBindings() passes as updateRegistration(0, ...). Any other
     * id is not handled and returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibilityObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only a BR._all change sets bit 1. Other field ids return false and leave the flags
     * unchanged.
     */
    private boolean onChangeVisibilityObservable(ObservableBoolean VisibilityObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the pending bits in one locked step, then binds only the groups they touch:
     * 0xc for element fields, 8 for padding, 0xd for element.visibility.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EzFormDateTimeElement element = this.element;
        String elementDisplayLabelLabel;
        String elementTimeText;
        boolean isDateRequired;
        boolean elementReadOnlyNot;
        int dateTextAndroidColorDateTimeLabelUnselect;
        boolean elementLabelNotNull;
        boolean isTimeRequired;
        String elementDateText;
        int timeTextAndroidColorDateTimeLabelSelected;
        String elementHintLabel;
        boolean elementTimeTextEmpty;
        boolean elementVisibility;
        boolean elementDateTextEmpty;
        boolean elementHintNotNull;

        // 0xd = 1|4|8 covers the visibility observable, the element and a full rebind. Bit 2 is
        // left out because the presenter drives no view.
        if ((dirtyFlags & 0xdL) != 0L) {
            long elementDirtyFlags = dirtyFlags & 0xcL;
            if (elementDirtyFlags != 0L) {
                String elementLabel;
                boolean elementReadOnly;
                // A null element reads as no text, no label or hint, neither part required, and
                // editable.
                if (element != null) {
                    elementDateText = element.dateText;
                    elementDisplayLabelLabel = element.getDisplayLabel();
                    isTimeRequired = element.timeRequired;
                    elementLabel = element.label;
                    elementTimeText = element.timeText;
                    elementHintLabel = element.hint;
                    isDateRequired = element.dateRequired;
                    elementReadOnly = element.readOnly;
                } else {
                    elementLabel = null;
                    elementTimeText = null;
                    isDateRequired = false;
                    elementReadOnly = false;
                    isTimeRequired = false;
                    elementHintLabel = null;
                    elementDateText = null;
                    elementDisplayLabelLabel = null;
                }
                // read element.dateText == null
                elementDateTextEmpty = elementDateText == null;
                // read element.label != null
                elementLabelNotNull = elementLabel != null;
                // read element.timeText == null
                elementTimeTextEmpty = elementTimeText == null;
                // read element.hint != null
                elementHintNotNull = elementHintLabel != null;
                // read !element.readOnly
                elementReadOnlyNot = !elementReadOnly;
                if (elementDirtyFlags != 0L) {
                    dirtyFlags |= elementDateTextEmpty ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    dirtyFlags |= elementTimeTextEmpty ? 0x20L : 0x10L;
                }
                // A null element.dateText gives dateText the unselected label colour and any other
                // value the selected one. element.timeText sets timeText's colour by the same rule.
                dateTextAndroidColorDateTimeLabelUnselect = ViewDataBinding.getColorFromResource(dateText,
                        elementDateTextEmpty ? ColorIds.zaldeza_color_date_time_label_unselected
                        : ColorIds.zaldeza_color_date_time_label_selected);
                timeTextAndroidColorDateTimeLabelSelected = elementTimeTextEmpty
                        ? ViewDataBinding.getColorFromResource(timeText, ColorIds.zaldeza_color_date_time_label_unselected)
                        : ViewDataBinding.getColorFromResource(timeText, ColorIds.zaldeza_color_date_time_label_selected);
            } else {
                elementHintLabel = null;
                isTimeRequired = false;
                timeTextAndroidColorDateTimeLabelSelected = 0;
                elementTimeText = null;
                dateTextAndroidColorDateTimeLabelUnselect = 0;
                elementLabelNotNull = false;
                isDateRequired = false;
                elementReadOnlyNot = false;
                elementDateText = null;
                elementTimeTextEmpty = false;
                elementDisplayLabelLabel = null;
                elementDateTextEmpty = false;
                elementHintNotNull = false;
            }
            // read element.visibility
            ObservableBoolean elementVisibilityObservable = element != null ? element.visibility : null;
            // This is read again from the current element on each pass. A null element or
            // observable gives visibility false.
            updateRegistration(0, elementVisibilityObservable);
            // read element.visibility.get()
            elementVisibility = elementVisibilityObservable != null ? elementVisibilityObservable.get() : false;
        } else {
            elementHintNotNull = false;
            elementDateTextEmpty = false;
            elementHintLabel = null;
            isTimeRequired = false;
            timeTextAndroidColorDateTimeLabelSelected = 0;
            elementTimeText = null;
            dateTextAndroidColorDateTimeLabelUnselect = 0;
            elementLabelNotNull = false;
            isDateRequired = false;
            elementReadOnlyNot = false;
            elementDateText = null;
            elementTimeTextEmpty = false;
            elementDisplayLabelLabel = null;
            elementVisibility = false;
        }

        if ((dirtyFlags & 0xcL) != 0L) {
            // dateContainer follows dateRequired, and its clicks (type 1) open the date picker.
            // !readOnly is passed together with its listener.
            BindingAdapters.setVisibility(dateContainer, isDateRequired);
            DateTimePickerBindings.setRightMargin(dateContainer, isTimeRequired);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(dateContainer, mListener0CallbackClick, elementReadOnlyNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(hintText, elementHintLabel);
            BindingAdapters.setVisibility(hintText, elementHintNotNull);
            DateTimePickerBindings.setPickerIcon(startIcon, elementDateTextEmpty, "date");
            DateTimePickerBindings.setPickerIcon(endIcon, elementTimeTextEmpty, "time");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(dateText, elementDateText);
            dateText.setTextColor(dateTextAndroidColorDateTimeLabelUnselect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(timeText, elementTimeText);
            timeText.setTextColor(timeTextAndroidColorDateTimeLabelSelected);
            // timeContainer follows timeRequired, and its clicks (type 2) open the time picker.
            BindingAdapters.setVisibility(timeContainer, isTimeRequired);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(timeContainer, mListener3CallbackClick, elementReadOnlyNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelText, elementDisplayLabelLabel);
            BindingAdapters.setVisibility(labelText, elementLabelNotNull);
        }
        // The padding comes from a resource dimension that no element field affects, so it is set
        // only on a full rebind.
        if ((dirtyFlags & 8L) != 0L) {
            ViewGroup group = valueContainer;
            BindingAdapters.setBottomPadding(group,
                    group.getResources().getDimension(DimenResources.zaldeza_widget_padding_but_top));
        }

        if ((dirtyFlags & 0xdL) != 0L) {
            BindingAdapters.setVisibility(errorText, elementVisibility);
        }
    }

    /**
     * type is the id given to the ClickListener: 1 from dateContainer, 2 from timeContainer. Without a
     * presenter the click does nothing. The element is passed even when it is null.
     */
    @Override
    public final void onClick2(int type, View view) {
        boolean presenterNotNull = false;

        if (type == 1) {
            // presenter
            DateTimePresenter presenter_ = this.presenter;
            // element
            EzFormDateTimeElement element_ = this.element;

            presenterNotNull = (presenter_ != null) ? true : false;

            if (presenterNotNull) {
                presenter_.showDatePicker(view, element_);
            }
        }
        else if (type == 2) {
            // presenter
            DateTimePresenter presenter = this.presenter;
            // element
            EzFormDateTimeElement element = this.element;

            presenterNotNull = (presenter != null) ? true : false;

            if (presenterNotNull) {
                presenter.showTimePicker(view, element);
            }
        }
    }
}
