/*
 * Binds a nested-select row to its element and presenter, and watches one observable flag on the
 * element. The dirty bits are 0x1 for that flag, 0x2 presenter, 0x4 element and 0x8 full refresh;
 * setters and the observable callback set bits and request a rebind. executeBindings takes the
 * bits, re-registers the element's ObservableBoolean in field slot 0 and updates texts and
 * visibilities by mask. On a full refresh it sets padding and the clear view's click listener,
 * whose clicks reach onClick2 and then presenter.clearSelections.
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
import app.form.R;
import app.form.listeners.ClickListener;

import com.zaldeza.dynamicform.api.response.EzFormMultiLineSelection;
import com.zaldeza.dynamicform.models.EzFormNestedSelectElement;
import com.zaldeza.dynamicform.presenters.NestedSelectPresenter;
import com.zaldeza.dynamicform.views.NestedSelector;

import java.util.List;

public class NestedSelectItemBinding extends NestedSelectBinding implements app.form.listeners.ClickListener.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1;

    @NonNull
    private final View.OnClickListener clickListener;

    public NestedSelectItemBinding(@NonNull DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // Six slots: the container root is slot 0, and slots 1 to 5 are the label, clear view,
        // selector, title and subtitle, as the casts below read them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NestedSelectItemBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the observable registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (NestedSelector) bindings[3]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.selector.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.clearView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.form.listeners.ClickListener(this, 1);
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
        synchronized (this) {
            // 0x8 alone reaches every block because it is part of 0xd, 0xc and 0x8.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((NestedSelectPresenter) variable);
        } else if (BR.element == variableId) {
            setElement((EzFormNestedSelectElement) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        // Only a change reported under BR._all marks the loading bit. Any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true tells the framework that a rebind is needed.
            return true;
        }
        return false;
    }

    public void setPresenter(NestedSelectPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // 0x2 is in no mask below, so a new presenter changes no view; onClick2 reads it when
            // a click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    public void setElement(EzFormNestedSelectElement Element) {
        this.element = Element;
        synchronized (this) {
            // 0x4 falls in both 0xd and 0xc, so a new element refreshes the texts, the
            // visibilities and the flag-driven subtitle.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock, so setter calls made during the pass are kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EzFormNestedSelectElement element = this.element;
        ObservableBoolean loading = null;
        boolean elementSummaryVisibility = false;
        String selectorText = null;
        List<EzFormMultiLineSelection> elementSelections = null;
        String elementHint = null;
        boolean elementSelectionsVisibility = false;
        boolean elementHintVisibility = false;
        boolean labelTextVisibility = false;

        // 0xd covers the flag, the element or a full refresh, and 0xc narrows that to the element
        // or a full refresh, so a change of the flag alone skips rereading the texts.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (element != null) {
                    // read element.selections
                    elementSelections = element.multiLineSelections;
                    elementHint = element.hint;
                    selectorText = element.label;
                }

                // clearView is shown whenever the selections list is non-null, even when it is
                // empty.
                elementSelectionsVisibility = (elementSelections) != (null);
                elementHintVisibility = (elementHint) != (null);
                labelTextVisibility = (selectorText) != (null);
            }
            if (element != null) {
                // read element.loading
                loading = element.visibility;
            }
            // Registering on every pass moves the listener to the current element's flag. With a
            // null element, loading is null, the old registration is dropped and the subtitle
            // stays hidden.
            updateRegistration(0, loading);

            if (loading != null) {
                // read element.loading.get()
                elementSummaryVisibility = loading.get();
            }
        }
        // Static setup runs only on a full refresh, and the same listener instance is attached to
        // clearView.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdapters.setTopPadding(this.selector, this.selector.getResources().getDimension(R.dimen.dimen16));
            BindingAdapters.setBottomPadding(this.container, this.container.getResources().getDimension(R.dimen.zaldeza_widget_padding_but_top));
            clearView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.title, elementHint);
            BindingAdapters.setVisibility(this.title, elementHintVisibility);
            BindingAdapters.setVisibility(this.clearView, elementSelectionsVisibility);
            TextViewBindingAdapter.setText(this.labelText, selectorText);
            BindingAdapters.setVisibility(this.labelText, labelTextVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: the flag flips and the flags become 0x1. 0x1 & 0xd is non-zero, so the
            // subtitle visibility is redone, while 0x1 & 0xc is zero, so the title and label keep
            // their text.
            BindingAdapters.setVisibility(this.subtitle, elementSummaryVisibility);
        }
    }
    @Override
    public final void onClick2(int position, View view) {
        NestedSelectPresenter presenter = this.presenter;
        EzFormNestedSelectElement element = this.element;
        // Nothing happens until a presenter is set; element may still be null when passed on.
        boolean bindingNull = presenter != null;
        if (bindingNull) {
            presenter.clearSelections(view, element);
        }
    }
}
