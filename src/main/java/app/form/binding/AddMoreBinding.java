/*
 * Binds an add-more form element and its presenter to a row with title, subtitle, hint, item
 * count, badge and item list, and sends a tap on the click area to the presenter. Setters and the
 * observed element.visibility flag raise bits in dirtyFlags and ask for a rebind. executeBindings
 * then takes and clears those bits under a lock and refreshes only the views whose mask matches.
 * Bit 0x8, set by invalidateAll from the constructor, falls inside every mask, so the first pass
 * sets all views and attaches the click listener.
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
import androidx.recyclerview.widget.RecyclerView;

import app.drawable.BR;
import app.drawable.ColorIds;
import app.drawable.DimenResources;
import app.drawable.StringResources;
import app.drawable.ViewIds;
import app.form.listeners.ClickListener;

import com.zaldeza.dynamicform.models.EzFormAddMoreElement;
import com.zaldeza.dynamicform.presenters.AddMorePresenter;

public class AddMoreBinding extends AbstractAddMoreBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps ViewIds.body to slot 9, the one view found by id rather than by binding tag; the
     * constructor reads that slot as the body layout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bits: 0x1 element.visibility changed, 0x2 presenter, 0x4 element, 0x8 full rebind. The -1
     * start is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    private final View.OnClickListener clickListener;

    static {
        viewsWithIds.put(ViewIds.body, 9);
    }

    public AddMoreBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-slot array, indices 0 to 9, which the private constructor
        // unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    /**
     * Returns true only for the two variable ids this layout declares; any other id returns false
     * and is left unset.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.presenter:
                setPresenter((AddMorePresenter) variable);
                return true;
            case BR.element:
                setElement((EzFormAddMoreElement) variable);
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            {
                if (dirtyFlags != 0) {
                    return true;
                }
                return false;
            }
        }
    }

    /**
     * Assigns rather than ORs 0x8, because 0x8 lies inside every mask executeBindings tests (0xd,
     * 0xc and 0x8) and so already forces a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private AddMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the single observable slot, 0, used for element.visibility. Each
        // view's tag is cleared after mapBindings has used the tags to locate it.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[9], (View) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[7], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[8], (RecyclerView) bindings[6], (TextView) bindings[1]);
        this.background.setTag(null);
        this.countText.setTag(null);
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        this.clickArea.setTag(null);
        this.contentLayout.setTag(null);
        this.badge.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Id 1 is the only click id, and onClick2 does not check it.
        clickListener = new ClickListener(this, 1);
        // Runs after clickListener is assigned, since the 0x8 block in executeBindings attaches it
        // to clickArea.
        invalidateAll();
    }

    public void setPresenter(AddMorePresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // No mask in executeBindings includes 0x2, so a new presenter updates no view;
            // onClick2 reads the field when the tap arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void setElement(EzFormAddMoreElement element) {
        this.element = element;
        synchronized (this) {
            // 0x4 falls inside both 0xc and 0xd, so the text block and the visibility block both
            // run again.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is whichever ObservableBoolean updateRegistration(0, ...) last attached,
        // that is element.visibility.
        switch (localFieldId) {
            case 0: {
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    /**
     * The 0x1 bit is inside 0xd but not 0xc, so a visibility change re-reads only
     * element.visibility and the badge.
     */
    private boolean onEnabledChanged(ObservableBoolean JavaLangObjectNullelementEnabled, int fieldId) {
        switch (fieldId) {
            // Only BR._all (sent by set()) marks 0x1; other field ids return false without a rebind.
            case BR._all: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        boolean elementGetVisibilityA = false;
        String elementLabel = null;
        int elementGetItemCount = 0;
        java.lang.String elementHint = null;
        boolean elementLabelJavaLangObjectNull = false;
        boolean elementHintJavaLangObjectNull = false;
        // Flags are copied and zeroed under the lock, so a setter that runs during binding raises
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        EzFormAddMoreElement element = this.element;
        boolean elementIsEmpty = false;
        ObservableBoolean elementVisibility = null;
        int elementGetTextColorElementIsEmptyColorIdsZaldezaAddMoreHintUnselectedTextColor = 0;
        java.lang.String elementLabelElementLabelJavaLangObjectNullAdded = null;
        boolean elementHintElementLabelJavaLangObjectNullElementIsEmpty = false;
        java.lang.String elementIsEmptyMoreSuffix = null;
        java.lang.String elementHintElementLabelJavaLangObjectNullElementIsEmptyEmpty1 = null;

        if ((dirtyFlagsLocal & 0xdL) != 0) {
            if ((dirtyFlagsLocal & 0xcL) != 0) {

                // With a null element every value keeps its default: label and hint null, count 0
                // and isEmpty false, so the row shows the non-empty layout with no title or
                // subtitle.
                if (element != null) {
                    // read element.label
                    elementLabel = element.label;
                    // read element.getItemCount()
                    elementGetItemCount = element.getItemCount();
                    // read element.hint
                    elementHint = element.hint;
                    // read element.isEmpty()
                    elementIsEmpty = element.isEmpty();
                }
                if ((dirtyFlagsLocal & 0xcL) != 0) {
                    if (elementIsEmpty) {
                        dirtyFlagsLocal |= 0x20;
                        dirtyFlagsLocal |= 0x80;
                    } else {
                        dirtyFlagsLocal |= 0x10;
                        dirtyFlagsLocal |= 0x40;
                    }
                }

                // Title and subtitle are shown only when label and hint are non-null; for example,
                // a count of 3 gives the count text "Added: 3".
                elementLabelJavaLangObjectNull = (elementLabel) != (null);
                // read ("Added: ") + (elementGetItemCount)
                elementLabelElementLabelJavaLangObjectNullAdded = ("Added: ") + (elementGetItemCount);
                elementHintJavaLangObjectNull = (elementHint) != (null);
                // read (element.isEmpty()) ? (ColorIds.zaldeza_add_more_hint_unselected_text_color) : (ColorIds.zaldeza_add_more_hint_selected_text_color)
                elementGetTextColorElementIsEmptyColorIdsZaldezaAddMoreHintUnselectedTextColor = getColorFromResource(hintText, (elementIsEmpty) ? (ColorIds.zaldeza_add_more_hint_unselected_text_color) : (ColorIds.zaldeza_add_more_hint_selected_text_color));
                // read !(element.isEmpty())
                elementHintElementLabelJavaLangObjectNullElementIsEmpty = !(elementIsEmpty);
                // read (element.isEmpty()) ? ("") : (" more")
                elementIsEmptyMoreSuffix = (elementIsEmpty) ? ("") : (" more");
                // read (hintText.getResources().getString(StringResources.zaldeza_add_more_hint)) + ((element.isEmpty()) ? ("") : (" more"))
                elementHintElementLabelJavaLangObjectNullElementIsEmptyEmpty1 = (hintText.getResources().getString(StringResources.zaldeza_add_more_hint)) + (elementIsEmptyMoreSuffix);
            }

            if (element != null) {
                // read element.visibility
                elementVisibility = element.visibility;
            }
            // Re-registers slot 0 on the current element's observable on each pass, so set() on a
            // new element's visibility reaches onFieldChange and the old one's no longer does.
            updateRegistration(0, elementVisibility);

            if (elementVisibility != null) {
                // read element.visibility.get()
                elementGetVisibilityA = elementVisibility.get();
            }
        }
        if ((dirtyFlagsLocal & 0xcL) != 0) {
            BindingAdapters.setVisibility(this.background, elementHintElementLabelJavaLangObjectNullElementIsEmpty);
            TextViewBindingAdapter.setText(this.countText, elementLabelElementLabelJavaLangObjectNullAdded);
            TextViewBindingAdapter.setText(this.hintText, elementHintElementLabelJavaLangObjectNullElementIsEmptyEmpty1);
            this.hintText.setTextColor(elementGetTextColorElementIsEmptyColorIdsZaldezaAddMoreHintUnselectedTextColor);
            TextViewBindingAdapter.setText(this.subtitleText, elementHint);
            BindingAdapters.setVisibility(this.subtitleText, elementHintJavaLangObjectNull);
            BindingAdapters.setVisibility(this.recyclerView, elementHintElementLabelJavaLangObjectNullElementIsEmpty);
            TextViewBindingAdapter.setText(this.titleText, elementLabel);
            BindingAdapters.setVisibility(this.titleText, elementLabelJavaLangObjectNull);
        }
        // Only a full rebind reaches this block, so the listener and the padding are applied once
        // rather than on every element change.
        if ((dirtyFlagsLocal & 0x8L) != 0) {
            this.clickArea.setOnClickListener(this.clickListener);
            // The dimension is truncated to whole pixels and applied to left, right and bottom,
            // with top set to 0.
            BindingAdapters.setBottomPadding(this.contentLayout, this.contentLayout.getResources().getDimension(DimenResources.zaldeza_widget_padding_but_top));
        }
        if ((dirtyFlagsLocal & 0xdL) != 0) {
            // The badge is GONE when element or its visibility observable is null, since the flag
            // then stays false.
            BindingAdapters.setVisibility(this.badge, elementGetVisibilityA);
        }
    }

    /**
     * Starts the presenter with the current element, which may be null; a tap with no presenter
     * set does nothing.
     */
    @Override
    public final void onClick2(int type, android.view.View callbackArg_0) {
        AddMorePresenter JavaLangObjectNullPresenter = this.presenter;
        EzFormAddMoreElement JavaLangObjectNullElement = this.element;
        boolean PresenterJavaLangObjectNull = (JavaLangObjectNullPresenter) != (null);
        if (PresenterJavaLangObjectNull) {
            JavaLangObjectNullPresenter.start(JavaLangObjectNullElement);
        }
    }
}
