/*
 * Maps the base toolbar layout into ToolbarBaseBinding2, with the root AppBarLayout at slot 0 and
 * the toolbar found by id at slot 1. No variables are bound. invalidateAll sets the single dirty
 * bit and executeBindings clears it. This makes hasPendingBindings true only between an
 * invalidation and the next pass, which is what a containing binding sees when it checks or
 * flushes this toolbar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lorvovex.adanicap_josh.R;

public class ToolbarBinding4 extends ToolbarBaseBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_toolbar, 1);
    }

    public ToolbarBinding4(DataBindingComponent bindingComponent, View view) {
        // The count of 2 sizes the bindings array for the root and the toolbar.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    private ToolbarBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppBarLayout) bindings[0], (Toolbar) bindings[1]
        );
        // appBarLayout is assigned by the superclass, so its tag is cleared only after super
        // returns.
        this.appBarLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    /**
     * Reports each field change as unhandled, so no dirty bit is set by it.
     */
    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }
}
