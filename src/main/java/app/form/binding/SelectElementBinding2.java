/*
 * Binds an EzFormSelectElement to a row that shows either the chosen display names or a prompt,
 * plus an action button, and routes clicks to a SelectActivityPresenter. Setters and the
 * element.visibility observable set dirty bits under the lock on this. executeBindings() takes
 * those bits and refreshes only the view groups whose mask matches. The two ClickListeners are
 * created in the constructor and attached only on a full rebind. Clicks return through onClick2
 * with id 1 from the leading layout and 2 from the action button, and the presenter is read at
 * click time.
 */
package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.drawable.BR;
import app.drawable.DimenResources;
import app.drawable.StringResources;
import app.drawable.ViewIds;
import app.form.listeners.ClickListener;

import com.zaldeza.dynamicform.models.EzFormSelectElement;
import com.zaldeza.dynamicform.presenters.SelectActivityPresenter;

import java.util.List;

public class SelectElementBinding2 extends SelectElementBinding implements ClickListener.ClickCallback {

    // IDs for views that have click listeners with a non-null id.  Listener callbacks needing these values will be
    // passed the id as the sourceId
    private static final int VIEW_START_1 = 1;
    /**
     * Each id is given to one ClickListener and comes back as onClick2's type: 1 from
     * leadingLayout and 2 from actionButton.
     */
    private static final int VIEW_START_2 = 2;
    // views included in other views.
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only ViewIds.nav is found by id, into slot 9 of the ten slots that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.nav, 9);
    }

    // 1: element.visibility, 2: presenter, 4: element, 8: rebind everything
    private long mDirtyFlags = -1L;

    // click listeners bound to the views
    private final View.OnClickListener actionClickListener;
    /**
     * Both listeners are final and are created before invalidateAll() in the constructor.
     * executeBindings() attaches them only under bit 8, so later element changes leave them in
     * place.
     */
    private final View.OnClickListener leadingClickListener;

    public SelectElementBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((SelectActivityPresenter) variable);
        } else if (BR.element == variableId) {
            setElement((EzFormSelectElement) variable);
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
     * Sets bit 8, which both masks in executeBindings() contain (0xc and 0xd), so every group is bound again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Slot 0 is trailingLayout, the root. The listeners are final and assigned before invalidateAll(), because
     * the full rebind it marks attaches them.
     */
    private SelectElementBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is the ImageView found by ViewIds.nav. The nine tagged views have their tag
        // cleared once taken from the array, and setRootTag links root to this binding.
        super(bindingComponent, root, /* num_bindings */ 1,
                (TextView) bindings[8], (ConstraintLayout) bindings[6], (Button) bindings[7],
                (TextView) bindings[5], (TextView) bindings[2], (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[0], (TextView) bindings[3], (ImageView) bindings[9],
                (TextView) bindings[1]);
        this.titleText.setTag(null);
        this.containerLayout.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.leadingLayout.setTag(null);
        this.trailingLayout.setTag(null);
        this.counterText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new ClickListener(this, VIEW_START_2);
        leadingClickListener = new ClickListener(this, VIEW_START_1);
        invalidateAll();
    }

    /**
     * Bit 2 is in no mask of executeBindings(), so this updates no view. onClick2 reads the presenter when a
     * click arrives.
     */
    public void setPresenter(SelectActivityPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void setElement(EzFormSelectElement Element) {
        // The field is stored before bit 4 is set, so the pass that clears the bit reads this
        // element. Bit 4 falls in both the 0xc view group and the 0xd visibility group.
        this.element = Element;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    /**
     * Local field 0 is the element.visibility observable that executeBindings() passes as updateRegistration(0, ...).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibilityObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVisibilityObservable(ObservableBoolean VisibilityObservable, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 1 and returns true. Any other
        // fieldId is ignored and reports false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits in one locked step, so a bit set while the rest of this pass
        // runs stays for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EzFormSelectElement element = this.element;
        // Initialised because the outer else branch leaves it unassigned, and Java requires
        // definite assignment before the 0xc block reads it.
        boolean elementSelectedDisplayNamesNotNull = false;
        String elementDisplayLabelLabel;
        boolean elementReadOnlyNot;
        String subtitleHint;
        String elementHintLabel;
        List elementSelectedDisplayNamesList;
        String actionButtonLabel;
        boolean elementLabelNotNull;
        boolean elementVisibility;
        boolean elementSelectedDisplayNamesEmpty;
        boolean elementHintNotNull;

        // 0xd is 1|4|8 and 0xc is 4|8. Example: a visibility change alone gives dirtyFlags 1. That
        // matches 0xd but not 0xc, so only counterText is updated.
        if ((dirtyFlags & 0xdL) != 0L) {
            long elementDirtyFlags = dirtyFlags & 0xcL;
            if (elementDirtyFlags != 0L) {
                int elementSelectType;
                String elementLabel;
                boolean elementReadOnly;
                if (element != null) {
                    elementDisplayLabelLabel = element.getDisplayLabel();
                    elementSelectType = element.selectType;
                    elementSelectedDisplayNamesList = element.selectedDisplayNames;
                    elementLabel = element.label;
                    elementHintLabel = element.hint;
                    elementReadOnly = element.readOnly;
                } else {
                    // A null element reads as selectType 0, not read-only, with nothing selected.
                    // The button therefore gets the clear label and setVisibility true, and
                    // leadingLayout also gets true.
                    elementLabel = null;
                    elementHintLabel = null;
                    elementReadOnly = false;
                    elementSelectedDisplayNamesList = null;
                    elementDisplayLabelLabel = null;
                    elementSelectType = 0;
                }
                // read element.selectType == 0 ? true : false
                boolean elementSelectTypeEq0 = (elementSelectType == 0) ? true : false;
                // read element.selectedDisplayNames == null
                elementSelectedDisplayNamesEmpty = elementSelectedDisplayNamesList == null;
                // read element.selectedDisplayNames != null
                elementSelectedDisplayNamesNotNull = elementSelectedDisplayNamesList != null;
                // read element.label != null
                elementLabelNotNull = elementLabel != null;
                // read element.hint != null
                elementHintNotNull = elementHintLabel != null;
                // read !element.readOnly
                elementReadOnlyNot = !elementReadOnly;
                if (elementDirtyFlags != 0L) {
                    if (elementSelectTypeEq0) {
                        dirtyFlags |= 0x20L | 0x80L;
                    } else {
                        dirtyFlags |= 0x10L | 0x40L;
                    }
                }
                // read element.selectType == 0 ? @string/zaldeza_clear : @string/zaldeza_edit
                actionButtonLabel = actionButton.getResources().getString(
                        elementSelectTypeEq0 ? StringResources.zaldeza_clear : StringResources.zaldeza_edit);
                // read element.selectType == 0 ? @string/zaldeza_select_screen_single_item_hint : @string/zaldeza_select_screen__multiple_item_hint
                subtitleHint = subtitleText.getResources().getString(
                        elementSelectTypeEq0 ? StringResources.zaldeza_select_screen_single_item_hint
                        : StringResources.zaldeza_select_screen__multiple_item_hint);
            } else {
                elementSelectedDisplayNamesList = null;
                elementHintLabel = null;
                elementLabelNotNull = false;
                subtitleHint = null;
                elementReadOnlyNot = false;
                actionButtonLabel = null;
                elementDisplayLabelLabel = null;
                elementSelectedDisplayNamesEmpty = false;
                elementSelectedDisplayNamesNotNull = false;
                elementHintNotNull = false;
            }
            // read element.visibility
            ObservableBoolean elementVisibilityObservable = element != null ? element.visibility : null;
            // Local field 0 is registered again on each pass matching 0xd, so after setElement the
            // observer watches the new element's visibility. A null element registers null.
            updateRegistration(0, elementVisibilityObservable);
            // read element.visibility.get()
            elementVisibility = elementVisibilityObservable != null ? elementVisibilityObservable.get() : false;
        } else {
            elementHintNotNull = false;
            elementSelectedDisplayNamesList = null;
            elementHintLabel = null;
            elementSelectedDisplayNamesEmpty = false;
            subtitleHint = null;
            elementReadOnlyNot = false;
            elementLabelNotNull = false;
            actionButtonLabel = null;
            elementDisplayLabelLabel = null;
            elementVisibility = false;
        }

        if ((dirtyFlags & 0xcL) != 0L) {
            // titleText lists the selected display names through setTextLines.
            BindingAdapters.setTextLines(titleText, elementSelectedDisplayNamesList);
            BindingAdapters.setVisibility(containerLayout, elementSelectedDisplayNamesNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(actionButton, actionButtonLabel);
            // Both the selectable foreground and the visibility of actionButton follow !readOnly.
            // leadingLayout below gets the same foreground rule.
            BindingAdapters.setSelectableForeground(actionButton, elementReadOnlyNot);
            BindingAdapters.setVisibility(actionButton, elementReadOnlyNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, subtitleHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(detailText, elementHintLabel);
            BindingAdapters.setVisibility(detailText, elementHintNotNull);
            BindingAdapters.setSelectableForeground(leadingLayout, elementReadOnlyNot);
            // leadingLayout is given true only while selectedDisplayNames is null.
            BindingAdapters.setVisibility(leadingLayout, elementSelectedDisplayNamesEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(hintText, elementDisplayLabelLabel);
            BindingAdapters.setVisibility(hintText, elementLabelNotNull);
        }
        if ((dirtyFlags & 8L) != 0L) {
            // The listeners are attached only when bit 8 is set, which the constructor's
            // invalidateAll() guarantees for the first pass.
            actionButton.setOnClickListener(actionClickListener);
            leadingLayout.setOnClickListener(leadingClickListener);
            ViewGroup group = trailingLayout;
            // The padding is read from a dimension resource and applied to trailingLayout only on
            // a full rebind.
            BindingAdapters.setBottomPadding(group,
                    group.getResources().getDimension(DimenResources.zaldeza_widget_padding_but_top));
        }

        if ((dirtyFlags & 0xdL) != 0L) {
            // counterText follows element.visibility and receives false when the element or its
            // observable is null.
            BindingAdapters.setVisibility(counterText, elementVisibility);
        }
    }

    /**
     * Type 1 opens the selection only for a non-null, editable element when a presenter is set.
     * Type 2 does not check readOnly, and executeBindings() ties the button's visibility to !readOnly.
     */
    @Override
    public final void onClick2(int type, View view) {
        if (type == 1) {
            // presenter
            SelectActivityPresenter presenter_ = this.presenter;
            // element
            EzFormSelectElement element_ = this.element;

            // only an editable element opens the selection
            if (element_ != null && !element_.readOnly && presenter_ != null) {
                // Reached only when all three checks pass. The leadingLayout that sends type 1 is
                // itself given visibility false once names are selected.
                presenter_.onSelectClicked(view, element_);
            }
        }
        else if (type == 2) {
            // presenter
            SelectActivityPresenter presenter_ = this.presenter;
            // element
            EzFormSelectElement element_ = this.element;

            // With a null element the action button does nothing. For selectType 0, where the
            // button reads clear, the presenter gets both layouts through showSelection. Any other
            // type, where the button reads edit, calls onSelectClicked as type 1 does.
            if (element_ != null) {
                if (element_.selectType == 0) {
                    if (presenter_ != null) {
                        presenter_.showSelection(view, containerLayout, leadingLayout, element_);
                    }
                } else if (presenter_ != null) {
                    presenter_.onSelectClicked(view, element_);
                }
            }
        }
    }
}
