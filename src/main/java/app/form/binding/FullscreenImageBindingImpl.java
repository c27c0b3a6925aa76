/*
 * Binds a full-screen image layout that has no data variables, so its work ends once the views are
 * located. The public constructor lets mapBindings fill an array of slots by view id, the private
 * one casts each slot into the base class fields, and invalidateAll then schedules one binding
 * pass, which only clears the dirty flags.
 */
package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.drawable.ViewIds;

import com.google.android.material.appbar.AppBarLayout;

public class FullscreenImageBindingImpl extends FullscreenImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the bindings array; slot 0 is the root, so the seven
        // ids fill slots 1 to 7 of the 8 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBar, 1);
        sViewsWithIds.put(ViewIds.fullscreen_toolbar, 2);
        sViewsWithIds.put(ViewIds.photo_index_bar, 3);
        sViewsWithIds.put(ViewIds.previous, 4);
        sViewsWithIds.put(ViewIds.photo_index, 5);
        sViewsWithIds.put(ViewIds.next, 6);
        sViewsWithIds.put(ViewIds.zaldeza_image_fullscreen_pager, 7);
    }
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x1 and a pass clears it to 0.
     */
    private long mDirtyFlags = -1;


    public FullscreenImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
             ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FullscreenImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ViewPager) bindings[7]
            , (Toolbar) bindings[2]
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[3]
            , (AppCompatImageView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
