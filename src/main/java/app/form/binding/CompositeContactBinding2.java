/*
 * Binds a two-field contact entry (number and name), its labels, its phonebook icon and its error
 * state to an element, and passes user events to a presenter. Setters and observable callbacks
 * record what changed as bits in dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose bits are set. Edits flow the
 * other way: the inverse text callbacks copy the edit fields' text into the element, and the
 * after-text and click listeners hand events to the presenter. The presenter is read only by those
 * callbacks, never while binding.
 */
package app.form.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.drawable.BR;
import app.drawable.ColorIds;
import app.drawable.DimenResources;
import app.drawable.StringResources;
import app.drawable.ViewIds;
import app.form.listeners.ClickListener;
import app.form.listeners.TextChangeListener;

import com.zaldeza.dynamicform.models.EzFormCompositeContactElement;
import com.zaldeza.dynamicform.presenters.CompositeContactPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CompositeContactBinding2 extends CompositeContactBinding implements TextChangeListener.TextChangeCallback, ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the view id body to index 9 of the bound-components array, so mapBindings can place
     * that view there by its id; the private constructor passes it on as a ConstraintLayout.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.body, 9);
    }

    public CompositeContactBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects 10 views from root, at indices 0 to 9, in the order the private constructor's
        // casts expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    /**
     * Built in the constructor with ids 3, 2 and 1. onTextChanged acts on 2 and 3. All three are
     * attached only during a full rebind.
     */
    private final TextViewBindingAdapter.AfterTextChanged firstClickListener;
    private final TextViewBindingAdapter.AfterTextChanged secondClickListener;
    private final View.OnClickListener thirdClickListener;

    /**
     * Handles local field 2 (element.visibility). A whole-object change (BR._all) sets bit 0x4 and
     * returns true, so the base class schedules a rebind. Any other property id returns false and
     * changes nothing.
     */
    private boolean onChangeEnabled(ObservableBoolean changedValue, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        return true;
    }

    @Override
    public boolean setVariable(int id, Object value) {
        boolean variableSet = true;
        if (BR.presenter == id) {
            setPresenter((CompositeContactPresenter) value);
        } else if (BR.element == id) {
            setElement((EzFormCompositeContactElement) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Inverse binding for firstNameEdit: stores its current text in element.contactNumber. The
     * element is read once into a local so the null check and the write see the same object. With
     * no element the text is not stored.
     */
    private androidx.databinding.InverseBindingListener primaryTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(firstNameEdit);
            EzFormCompositeContactElement elem = element;

            if (elem != null) {
                elem.contactNumber = text;
            }
        }
    };
    /**
     * Same pattern for secondNameEdit, writing element.contactName instead.
     */
    private androidx.databinding.InverseBindingListener secondaryTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(secondNameEdit);
            EzFormCompositeContactElement elem = element;

            if (elem != null) {
                elem.contactName = text;
            }
        }
    };
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x20;
        }
        requestRebind();
    }

    private CompositeContactBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] boundComponents) {
            // The index order must match the slots mapBindings filled; index 9 is the view found
            // through ViewIds.body. A local field count of 3 reserves slots 0 to 2 for the
            // observables registered in executeBindings.
            super(bindingComponent, root, 3
                , (ConstraintLayout) boundComponents[9]
                , (TextInputEditText) boundComponents[6]
                , (TextInputLayout) boundComponents[5]
                , (TextView) boundComponents[7]
                , (ConstraintLayout) boundComponents[0]
                , (TextView) boundComponents[8]
                , (TextInputEditText) boundComponents[4]
                , (TextInputLayout) boundComponents[3]
                , (TextView) boundComponents[2]
                , (TextView) boundComponents[1]
                );
        this.firstNameEdit.setTag(null);
        this.firstNameLayout.setTag(null);
        this.firstNameLabel.setTag(null);
        this.container.setTag(null);
        this.secondNameLabel.setTag(null);
        this.secondNameEdit.setTag(null);
        this.secondNameLayout.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        // Associates this binding with the root view after the other views' tags are cleared.
        setRootTag(root);
        // The listeners are created before invalidateAll so they exist when the first full pass
        // attaches them.
        this.firstClickListener = new TextChangeListener(this, 3);
        this.secondClickListener = new TextChangeListener(this, 2);
        this.thirdClickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    // bits of the bindings that still have to be executed
    private long dirtyFlags = -1;
    /**
     * Sets bit 0x8, which no mask in executeBindings tests, so a presenter change alone updates no
     * views. The new presenter takes effect the next time a callback reads it.
     */
    public void setPresenter(CompositeContactPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, which falls inside masks 0x30, 0x31, 0x32 and 0x34. The next pass therefore
     * rereads every element field and re-registers all three observables.
     */
    public void setElement(EzFormCompositeContactElement element) {
        this.element = element;
        synchronized(this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToggle((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeText((ObservableField) object, fieldId);
            case 2 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0 (element.observableFlag). A BR._all change sets bit 0x1, which refreshes only
     * the error-enabled state of firstNameLayout.
     */
    private boolean onChangeToggle(ObservableBoolean changedValue, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        return true;
    }

    /**
     * Handles slot 1 (element.observableText). A BR._all change sets bit 0x2, which refreshes only
     * the error text on firstNameLayout.
     */
    private boolean onChangeText(ObservableField<String> changedValue, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits in one locked step, so changes that arrive while the views
        // update set fresh bits for another pass instead of being lost.
        long dirtyFlagsCopy = 0;
        synchronized (this) {
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0;
        }
        EzFormCompositeContactElement element = this.element;
        int nameMaxLength = 0;
        String number = null;
        String nameLabel = null;
        String labelText = null;
        int numberMaxLength = 0;
        String name = null;
        String numberLabel = null;
        String helperText = null;
        String iconResource = null;
        int labelTextColor = 0;
        boolean labelVisible = false;
        boolean editable = false;
        boolean nameLabelMissing = false;
        boolean numberLabelMissing = false;
        boolean helperTextVisible = false;
        boolean numberErrorEnabled = false;
        String numberError = null;
        boolean messageVisible = false;

        // Mask 0x37 is every bit except the presenter's 0x8, so a pass started only by
        // setPresenter skips all of this.
        if ((dirtyFlagsCopy & 0x37L) != 0) {
            if ((dirtyFlagsCopy & 0x30L) != 0) {
                boolean contactUnselected = false;
                String label = null;
                boolean readOnly = false;
                // With a null element every local keeps its default, so contactUnselected and
                // readOnly stay false. The fields end up editable, the selected icon and colour
                // are used, and both hints fall back to string resources.
                if (element != null) {
                    number = element.contactNumber;
                    contactUnselected = element.contactEmpty;
                    label = element.label;
                    readOnly = element.readOnly;
                    nameLabel = element.prefixText;
                    labelText = element.getDisplayLabel();
                    numberMaxLength = element.maxInputLength;
                    name = element.contactName;
                    numberLabel = element.suffixText;
                    helperText = element.hint;
                }

                if ((dirtyFlagsCopy & 0x30L) != 0) {
                    // The bits added here and just below (0x40 to 0x2000) go only into the local
                    // copy; none of the later masks test them.
                    if (contactUnselected) {
                        dirtyFlagsCopy |= 0x800;
                        dirtyFlagsCopy |= 0x2000;
                    }
                    else {
                        dirtyFlagsCopy |= 0x400;
                        dirtyFlagsCopy |= 0x1000;
                    }
                }

                // Example: contactEmpty true gives the icon name "phonebook" and the unselected
                // text colour; false gives "phonebook_selected" and the selected colour.
                iconResource = contactUnselected ? "phonebook" : "phonebook_selected";
                labelTextColor = ViewDataBinding.getColorFromResource(this.thirdLabel, contactUnselected ? ColorIds.zaldeza_unselected_text_color : ColorIds.zaldeza_selected_text_color);
                // Keyed on the raw element.label while fourthLabel shows getDisplayLabel(), so
                // this flag is false whenever label is null, whatever the display label returns.
                labelVisible = label != null;
                // readOnly true turns off enabled and clickable on both edit fields and disables
                // thirdLabel and its click.
                editable = !readOnly;
                nameLabelMissing = nameLabel == null;
                numberLabelMissing = numberLabel == null;
                helperTextVisible = helperText != null;

                if ((dirtyFlagsCopy & 0x30L) != 0) {
                    dirtyFlagsCopy |= nameLabelMissing ? 0x200 : 0x100;
                }
                if ((dirtyFlagsCopy & 0x30L) != 0) {
                    dirtyFlagsCopy |= numberLabelMissing ? 0x80 : 0x40;
                }
            }

            if ((dirtyFlagsCopy & 0x31L) != 0) {
                // Re-registering slot 0 on each element change moves the listener to the current
                // element's observableFlag. With no element or no flag, error display is turned
                // off.
                ObservableBoolean numberErrorEnabledRef = element != null ? element.observableFlag : null;
                updateRegistration(0, numberErrorEnabledRef);

                numberErrorEnabled = numberErrorEnabledRef != null ? numberErrorEnabledRef.get() : false;
            }
            if ((dirtyFlagsCopy & 0x32L) != 0) {
                // Slot 1 follows element.observableText; a null element or field yields a null
                // error.
                ObservableField<String> numberErrorRef = element != null ? element.observableText : null;
                updateRegistration(1, numberErrorRef);

                numberError = numberErrorRef != null ? numberErrorRef.get() : null;
            }
            if ((dirtyFlagsCopy & 0x34L) != 0) {
                // Slot 2 follows element.visibility; a null element or field gives false.
                ObservableBoolean messageVisibleRef = element != null ? element.visibility : null;
                updateRegistration(2, messageVisibleRef);

                messageVisible = messageVisibleRef != null ? messageVisibleRef.get() : false;
            }
        }

        String nameHint = null;

        // The string resources are read only when the element changed or a full rebind is pending.
        // Example: suffixText null gives firstNameLayout the zaldeza_contact_number_label string
        // as its hint, while prefixText "Name" gives secondNameLayout the hint "Name".
        if ((dirtyFlagsCopy & 0x30L) != 0) {
            // fall back to the default labels when the element has none
            if (numberLabelMissing) {
                numberLabel = firstNameLayout.getResources().getString(StringResources.zaldeza_contact_number_label);
            }
            nameHint = nameLabelMissing ? secondNameLayout.getResources().getString(StringResources.zaldeza_contact_name_label) : nameLabel;
        }

        if ((dirtyFlagsCopy & 0x30L) != 0) {
            firstNameEdit.setClickable(editable);
            firstNameEdit.setEnabled(editable);
            TextViewBindingAdapter.setMaxLength(firstNameEdit, numberMaxLength);
            TextViewBindingAdapter.setText(firstNameEdit, number);
            firstNameLayout.setHint(numberLabel);
            TextViewBindingAdapter.setText(firstNameLabel, helperText);
            BindingAdapters.setVisibility(firstNameLabel, helperTextVisible);
            secondNameEdit.setClickable(editable);
            secondNameEdit.setEnabled(editable);
            TextViewBindingAdapter.setText(secondNameEdit, name);
            BindingAdapters.setMaxLength(secondNameEdit, nameMaxLength);
            secondNameLayout.setHint(nameHint);
            this.thirdLabel.setEnabled(editable);
            this.thirdLabel.setTextColor(labelTextColor);
            BindingAdapters.setIconFromName(this.thirdLabel, iconResource);
            // editable is passed as the clickable flag, so for a read-only element thirdLabel is
            // set non-clickable along with its listener.
            ViewBindingAdapter.setOnClick(this.thirdLabel, thirdClickListener, editable);
            TextViewBindingAdapter.setText(fourthLabel, labelText);
            BindingAdapters.setVisibility(fourthLabel, labelVisible);
        }
        // Only a full rebind attaches these, and setElement never sets 0x20. They are wired once
        // and keep working across element changes because the callbacks read element at call time.
        if ((dirtyFlagsCopy & 0x20L) != 0) {
            // One watcher on firstNameEdit carries both firstClickListener, as the after-change
            // listener, and primaryTextCallback, as the inverse-binding listener.
            TextViewBindingAdapter.setTextWatcher(firstNameEdit, null, null, firstClickListener, primaryTextCallback);

            BindingAdapters.setBottomPadding(container, container.getResources().getDimension(DimenResources.zaldeza_widget_padding_but_top));
            TextViewBindingAdapter.setTextWatcher(secondNameEdit, null, null, secondClickListener, secondaryTextCallback);

            BindingAdapters.setSelectableForeground(this.thirdLabel, false);
        }
        // Runs when observableFlag changes (0x1) or the element is replaced, so an error toggle
        // alone touches only this view.
        if ((dirtyFlagsCopy & 0x31L) != 0) {
            firstNameLayout.setErrorEnabled(numberErrorEnabled);
        }

        if ((dirtyFlagsCopy & 0x32L) != 0) {
            BindingAdapters.setError(firstNameLayout, numberError);
        }
        // Runs when element.visibility changes (0x4) or the element is replaced, and updates only
        // secondNameLabel.
        if ((dirtyFlagsCopy & 0x34L) != 0) {
            BindingAdapters.setVisibility(secondNameLabel, messageVisible);
        }
    }
    /**
     * Receives the id its TextChangeListener was built with. After a change in either edit field,
     * it asks the presenter to update thirdLabel for the current element. With no presenter
     * nothing happens, and the element passed may be null.
     */
    @Override
    public final void onTextChanged(int flag, Editable value) {
        // 3 comes from firstNameEdit, 2 from secondNameEdit
        if (flag == 2 || flag == 3) {
            // Presenter and element are read once into locals so the null check and the call use
            // the same objects.
            final CompositeContactPresenter presenterCopy = presenter;
            final EzFormCompositeContactElement elementCopy = element;
            boolean presenterNotNull;
            presenterNotNull = presenterCopy != null;
            if (presenterNotNull) {
                presenterCopy.updateSelection(thirdLabel, elementCopy);
            }
        }
    }

    /**
     * Ignores flag, since the only ClickListener built here (id 1) sits on thirdLabel. A click
     * asks the presenter to bind the current element, which may be null; with no presenter the
     * click is dropped.
     */
    @Override
    public final void onClick2(int flag, View value) {
        final CompositeContactPresenter presenterCopy = presenter;
        final EzFormCompositeContactElement elementCopy = element;
        boolean presenterNotNull;
        presenterNotNull = presenterCopy != null;
        if (presenterNotNull) {
            presenterCopy.bindElement(elementCopy);
        }
    }
}
