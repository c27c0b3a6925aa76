/*
 * Locates the home menu's views and hands them to ErrorStateBinding, whose public fields callers
 * then use directly. The rebind cycle only tracks whether a pass is pending: invalidateAll sets
 * one bit, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;

/**
 * Binds the home menu: the root LinearLayout is the menu layout, and the six items are found by
 * id. There are no variables or includes.
 */
public class HomeMenuListBinding extends ErrorStateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The items take slots 1 to 6 in the order that ErrorStateBinding's constructor expects
        // them.
        sViewsWithIds.put(R.id.sync, 1);
        sViewsWithIds.put(R.id.profile, 2);
        sViewsWithIds.put(R.id.help, 3);
        sViewsWithIds.put(R.id.about, 4);
        sViewsWithIds.put(R.id.invite_friend, 5);
        sViewsWithIds.put(R.id.logout, 6);
    }

    private long mDirtyFlags = -1L;

    public HomeMenuListBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus the six items.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private HomeMenuListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to LinearLayout, so the layout's root must be one, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        // menuLayout is the root, so this clears the root's plain tag; setRootTag then links the
        // binding to the root.
        this.menuLayout.setTag(null);
        setRootTag(root);
        // This leaves one pass pending, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // There are no variables; every id is reported as set, as in the other bindings here.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; the menu items keep whatever the layout gave them.
            mDirtyFlags = 0;
        }
    }
}
