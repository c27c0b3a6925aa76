/*
 * Binds a sub-form row layout that has no bound variables. Five child views are found by id, and
 * the root layout is kept privately. invalidateAll() sets the single pending bit 1 and requests a
 * rebind, and executeBindings() only clears the bits.
 */
package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.drawable.ViewIds;

public class SubFormRowBinding extends SubFormRowBindingBase {

    // views included in other views.
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 5 are filled by id for the wrapper, the reference text, the edit button, the
        // divider and the delete button. Slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.sub_forms_reference_wrapper, 1);
        sViewsWithIds.put(ViewIds.sub_forms_reference, 2);
        sViewsWithIds.put(ViewIds.ezform_edit_button, 3);
        sViewsWithIds.put(ViewIds.vertical_divider, 4);
        sViewsWithIds.put(ViewIds.ezform_delete_button, 5);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    public SubFormRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * 1 is the only bit this class uses. executeBindings() clears it without binding anything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Passes 0 as the local field count, since no observable is registered. The root layout from
     * slot 0 is kept in a private field and its tag is cleared.
     */
    private SubFormRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, /* num_bindings */ 0,
                (ImageButton) bindings[5], (ImageView) bindings[3], (TextView) bindings[2],
                (ConstraintLayout) bindings[1], (View) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound, only the pending state is cleared
        synchronized (this) {
            // Clearing under the same lock that hasPendingBindings reads makes it report false
            // after the first pass.
            mDirtyFlags = 0;
        }
    }
}
