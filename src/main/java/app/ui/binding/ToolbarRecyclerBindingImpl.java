/*
 * Binds a list screen whose only bound content is an included base_toolbar binding; the
 * RecyclerView and ProgressBar are only located by id. With no variables, its dirty bits record
 * just a full invalidate (2) or a toolbar change (1); executeBindings clears them and executes the
 * toolbar's bindings, while invalidateAll and hasPendingBindings also cover the toolbar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.adanicap_josh.R;

public class ToolbarRecyclerBindingImpl extends ToolbarRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include inside the root (slot 0) is bound from base_toolbar into slot 1; ids form
        // and progressbar fill slots 2 and 3, which become recyclerView and progressBar.
        sIncludes.setIncludes(
                0, new String[]{"base_toolbar"},
                new int[]{1},
                new int[]{R.layout.base_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
    }

    // dirty bits: 1 = toolbar, 2 = everything
    private long mDirtyFlags = -1L;

    public ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the toolbar.
        super(bindingComponent, root, 1
                , (ToolbarBaseBinding2) bindings[1]
                , (RecyclerView) bindings[2]
                , (ProgressBar) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // The toolbar is invalidated together with this binding so a full rebind covers both.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here even when this binding's own flags are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id without storing anything, since the layout declares no
        // variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBaseBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBaseBinding2 Toolbar, int fieldId) {
        // Only fieldId 0 from the toolbar marks bit 1; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs on every pass, even one caused only by bit 1, so the toolbar's own changes are
        // applied here.
        executeBindingsOn(this.toolbar);
    }
}
