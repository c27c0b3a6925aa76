/*
 * Binds a status list layout: a RelativeLayout root with a time label, a status TextView, a
 * divider View, a RecyclerView and a ProgressBar. The static id table places those five views in
 * slots 1 to 5 of the array mapBindings builds, with slot 0 being the root. The constructor passes
 * them to HistoryListBinding, clears the root's layout tag and attaches this binding to the root.
 * No variables or observed fields are bound, so executeBindings only clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;

public class StatusListBinding extends HistoryListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_label, 1);
        sViewsWithIds.put(R.id.status, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
    }
    // views
    private final RelativeLayout mboundView0;

    public StatusListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the array length: the root plus the five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StatusListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views as divider, list, progress bar, status and time label,
        // that is slots 3, 4, 5, 2 and 1. The two TextViews share a type, so exchanging them still
        // compiles.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll() replaces the all-ones initial value with 0x1 alone, so hasPendingBindings()
        // reports true until executeBindings() clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
