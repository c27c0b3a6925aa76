/*
 * Binds a toolbar layout that has no variables or bound expressions. The constructor maps three
 * slots into the base fields and invalidates, and each pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;

public class ToolbarBinding3 extends ToolbarBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The id-mapped views take slots 1 (back) and 2 (title); the root layout is slot 0.
        viewIds.put(R.id.back, 1);
        viewIds.put(com.facebook.stetho.R.id.title, 2);
    }

    /**
     * Starts at -1L and is set to 0x1 by invalidateAll, so hasPendingBindings stays true until the
     * first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ToolbarBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ToolbarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // Only the root carries a tag to clear; the other two views were found by id.
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
