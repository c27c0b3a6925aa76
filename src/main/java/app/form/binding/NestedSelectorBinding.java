/*
 * Binds one NestedSelectorItem and its NestedSelector to a row with title, hint, line list, search
 * field, and select and clear buttons. Data flows in through setPresenter, which executeBindings
 * reads to fill the views. It flows out through click and text callbacks that forward to the
 * selector along with the current item, and textChangeCallback also writes search edits back to
 * the item. dirtyFlags holds 0x1 for the selector, 0x2 for the item and 0x4 for a full rebind;
 * only 0x2 and 0x4 refresh views, since the selector is read when events arrive.
 */
package app.form.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.drawable.BR;
import app.drawable.StringResources;
import app.drawable.ViewIds;
import app.form.listeners.ClickListener;
import app.form.listeners.TextChangeListener;

import com.zaldeza.dynamicform.views.NestedSelector;
import com.zaldeza.dynamicform.views.items.NestedSelectorItem;

import java.util.List;

public class NestedSelectorBinding extends SelectorBinding implements ClickListener.ClickCallback, TextChangeListener.TextChangeCallback {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    // Writes the search field's text back into the bound item
    private InverseBindingListener textChangeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs as the text-changed listener passed to setTextWatcher, so each edit stores the
            // current text; with no item set the edit is dropped.
            String textString = TextViewBindingAdapter.getTextString(NestedSelectorBinding.this.searchInput);
            NestedSelectorItem presenterNestedSelectorItem = NestedSelectorBinding.this.presenter;
            boolean presenterJavaLangObjectNull = presenterNestedSelectorItem != null;
            if (presenterJavaLangObjectNull) {
                presenterNestedSelectorItem.setSearchText(textString);
            }
        }
    };
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener deselectListener;
    private final TextViewBindingAdapter.AfterTextChanged textWatcher;
    private final View.OnClickListener selectListener;

    static {
        // nav is the only view found by id, placed in slot 8 of the 9-slot array that mapBindings
        // builds.
        viewsWithIds.put(ViewIds.nav, 8);
    }

    public NestedSelectorBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // The item variable is held in the presenter field.
            case BR.selector:
                setSelector((NestedSelector) variable);
                return true;
            case BR.item:
                setPresenter((NestedSelectorItem) variable);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside mask 0x6 and is the only bit that reaches the listener block, so
            // assigning it alone rebinds everything.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private NestedSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this layout observes no fields, which matches onFieldChange
        // returning false. Slot 0 is the root layout, kept here; tags are cleared after
        // mapBindings has used them.
        super(bindingComponent, root, 0, (TextView) bindings[5], (ConstraintLayout) bindings[4], (Button) bindings[6], (TextView) bindings[3], (ConstraintLayout) bindings[2], (ImageView) bindings[8], (AppCompatEditText) bindings[7], (TextView) bindings[1]);
        this.lines.setTag(null);
        this.listContainer.setTag(null);
        this.clearButton.setTag(null);
        this.hintText.setTag(null);
        this.selectButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchInput.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 route to the select and deselect branches of onClick2, and id 3 is the
        // search watcher. All three must exist before invalidateAll, whose rebind attaches them.
        deselectListener = new ClickListener(this, 2);
        textWatcher = new TextChangeListener(this, 3);
        selectListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setSelector(NestedSelector selector) {
        this.selector = selector;
        synchronized (this) {
            // No mask in executeBindings includes 0x1, so a new selector changes no view; the
            // click and text callbacks read it when they fire.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selector);
        super.requestRebind();
    }

    @Override
    public void setPresenter(NestedSelectorItem presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // 0x2 is inside mask 0x6, so every text and visibility binding reruns.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Flags are copied and zeroed under the lock, so a change during binding sets bits for the
        // next pass.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        String presenterGetTitle = null;
        boolean presenterIsRootVisible = false;
        NestedSelectorItem presenter = this.presenter;
        boolean presenterLinesJavaLangObjectNull = false;
        List<String> presenterLines = null;
        boolean presenterHintJavaLangObjectNull = false;
        java.lang.String stringResourcesZaldezaSelectScreenSingleItemHint = null;
        boolean javaLangObjectNull = false;
        String presenterHint = null;
        boolean presenterIsSearchVisible = false;
        String presenterSearchText = null;
        if ((dirtyFlagsLocal & 0x6) != 0) {
            // A null item leaves every value at its default: title, lines, hint and search text
            // null and both visibility flags false.
            if (presenter != null) {
                presenterGetTitle = presenter.getTitle();
                presenterLines = presenter.getLines();
                presenterHint = presenter.getHint();
                presenterIsRootVisible = presenter.isRootVisible();
                presenterSearchText = presenter.getSearchText();
                presenterIsSearchVisible = presenter.isSearchVisible();
            }
            // The line list and the select button are mutually exclusive: with lines present
            // listContainer shows and selectButton is GONE; with null lines it is the reverse.
            presenterLinesJavaLangObjectNull = (presenterLines) != (null);
            javaLangObjectNull = (presenterLines) == (null);
            presenterHintJavaLangObjectNull = (presenterHint) == (null);
            if ((dirtyFlagsLocal & 0x6) != 0) {
                if (presenterHintJavaLangObjectNull) {
                    dirtyFlagsLocal |= 0x10;
                } else {
                    dirtyFlagsLocal |= 0x8;
                }
            }
        }
        if ((dirtyFlagsLocal & 0x6) != 0) {
            // A null hint, including when no item is set, falls back to the single-item hint
            // string from resources.
            if (presenterHintJavaLangObjectNull) {
                stringResourcesZaldezaSelectScreenSingleItemHint = this.hintText.getResources().getString(StringResources.zaldeza_select_screen_single_item_hint);
            } else {
                stringResourcesZaldezaSelectScreenSingleItemHint = presenterHint;
            }
        }
        if ((dirtyFlagsLocal & 0x6) != 0) {
            // With null lines setTextLines leaves the lines text as it was, while listContainer is
            // hidden.
            BindingAdapters.setTextLines(this.lines, presenterLines);
            BindingAdapters.setVisibility(this.listContainer, presenterLinesJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.hintText, stringResourcesZaldezaSelectScreenSingleItemHint);
            BindingAdapters.setVisibility(this.selectButton, javaLangObjectNull);
            BindingAdapters.setVisibility(this.rootLayout, presenterIsRootVisible);
            // TextViewBindingAdapter.setText skips the write when the content is unchanged, so
            // text just written back by textChangeCallback is not set again.
            TextViewBindingAdapter.setText(this.searchInput, presenterSearchText);
            BindingAdapters.setVisibility(this.searchInput, presenterIsSearchVisible);
            TextViewBindingAdapter.setText(this.titleText, presenterGetTitle);
        }
        // Listeners and the search watcher are attached only on a full rebind, which the
        // constructor triggers once they exist.
        if ((dirtyFlagsLocal & 0x4) != 0) {
            this.clearButton.setOnClickListener(deselectListener);
            this.selectButton.setOnClickListener(selectListener);
            // No before-text or on-text callbacks are passed; textWatcher takes the after-text
            // slot and textChangeCallback does the write-back.
            TextViewBindingAdapter.setTextWatcher(searchInput, null, null, textWatcher, textChangeCallback);
        }
    }

    @Override
    public final void onClick2(int type, android.view.View callbackArg_0) {
        // Type 1 reports a select and type 2 a deselect to the selector, each with the current
        // item, which may be null; other types and a null selector do nothing.
        switch (type) {
            case 1: {
                NestedSelectorItem JavaLangObjectNullPresenter = this.presenter;
                NestedSelector selectorJavaLangObjectNull = this.selector;
                boolean selectorJavaLangObjectNull1 = (selectorJavaLangObjectNull) != (null);
                if (selectorJavaLangObjectNull1) {
                    selectorJavaLangObjectNull.onSelectorClicked(callbackArg_0, true, JavaLangObjectNullPresenter);
                }
                break;
            }
            case 2: {
                NestedSelectorItem JavaLangObjectNullPresenter = this.presenter;
                NestedSelector selectorJavaLangObjectNull = this.selector;
                boolean selectorJavaLangObjectNull1 = (selectorJavaLangObjectNull) != (null);
                if (selectorJavaLangObjectNull1) {
                    selectorJavaLangObjectNull.onSelectorClicked(callbackArg_0, false, JavaLangObjectNullPresenter);
                }
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(int type, Editable callbackArg_0) {
        // The type argument is not checked; the Editable and the current item go to the selector
        // whenever one is set.
        NestedSelectorItem JavaLangObjectNullPresenter = this.presenter;
        NestedSelector selectorJavaLangObjectNull = this.selector;
        boolean selectorJavaLangObjectNull1 = (selectorJavaLangObjectNull) != (null);
        if (selectorJavaLangObjectNull1) {
            selectorJavaLangObjectNull.onSearchTextChanged(callbackArg_0, JavaLangObjectNullPresenter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
