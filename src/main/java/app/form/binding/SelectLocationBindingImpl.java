/*
 * Binds a location picker layout that has no data variables. mapBindings fills five slots, the
 * root LinearLayout plus four views found by id, and the private constructor hands them to the
 * base class. The single binding pass scheduled by invalidateAll only clears the dirty flags.
 */
package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.drawable.ViewIds;

import com.google.android.material.appbar.AppBarLayout;

public class SelectLocationBindingImpl extends SelectLocationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids fill slots 1 to 4; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 1);
        sViewsWithIds.put(ViewIds.select_location_toolbar, 2);
        sViewsWithIds.put(ViewIds.cancel, 3);
        sViewsWithIds.put(ViewIds.select, 4);
    }
    private final LinearLayout mboundView0;
    /**
     * -1 marks all bits pending until invalidateAll sets 0x1 and executeBindings clears the flags
     * to 0.
     */
    private long mDirtyFlags = -1;


    public SelectLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
             ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SelectLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (AppCompatButton) bindings[3]
            , (AppCompatButton) bindings[4]
            , (Toolbar) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout tag now that the views are mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout has no variables, so nothing is stored, yet true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // no bound variables, only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
