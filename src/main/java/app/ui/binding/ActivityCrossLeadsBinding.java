/*
 * Reads the toolbar, list and progress bar from the inflated layout once and hands them to
 * CrossLeadsBinding. With no variables, the dirty flag only records that the single initial pass
 * is still owed, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.adanicap_josh.R;

/**
 * Binds activity_cross_leads: the toolbar is tagged binding_1, the list and the progress bar are
 * found by id. There are no variables or includes.
 */
public class ActivityCrossLeadsBinding extends CrossLeadsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are filled from these ids, slot 1 from the binding_1 tag, and slot 0 is
        // the root, which makes the 4 slots mapBindings is asked for.
        sViewsWithIds.put(R.id.leads_list, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
    }

    private long mDirtyFlags = -1L;

    public ActivityCrossLeadsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityCrossLeadsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
                , (Toolbar) bindings[1]
                , (RecyclerView) bindings[2]
                , (ProgressBar) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        // Tags are cleared only on the tagged views; the list and progress bar, found by id, are
        // left alone.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 keeps hasPendingBindings true until the first executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
