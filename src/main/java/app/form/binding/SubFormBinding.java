/*
 * Binding for a sub-form screen with an app bar, toolbar, form list and progress bar; it declares
 * no variables and observes no fields. Its views are found once in the constructor and handed to
 * ProgressListBinding. executeBindings only clears dirtyFlags, so invalidateAll just marks a pass
 * that writes nothing.
 */
package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.drawable.ViewIds;

import com.google.android.material.appbar.AppBarLayout;

public class SubFormBinding extends ProgressListBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps four view ids to slots 1 to 4; slot 0 holds the root layout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(ViewIds.appBar, 1);
        viewsWithIds.put(ViewIds.sub_form_toolbar, 2);
        viewsWithIds.put(ViewIds.form, 3);
        viewsWithIds.put(ViewIds.progress_bar, 4);
    }

    public SubFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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
            // Setting 0x1 makes hasPendingBindings return true until the next executeBindings
            // zeroes it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private SubFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (RecyclerView) bindings[3], (ProgressBar) bindings[4], (Toolbar) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id returns true and nothing is stored, so any setVariable call is
        // accepted and has no effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
