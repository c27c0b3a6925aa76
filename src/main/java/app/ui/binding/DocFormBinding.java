/*
 * Concrete binding for the document form layout. Slot 1 holds the included base_toolbar as a child
 * binding, alongside the form list, proceed button and progress bar. The toolbar is the one
 * observable local field, and two dirty bits are used: 0x2 for a full invalidation and 0x1 when
 * the toolbar reports a change. Invalidation, pending checks and execution are all forwarded to
 * the toolbar, so the child is rebound whenever the parent is.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.adanicap_josh.R;

public class DocFormBinding extends AbstractDocFormBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // 5 slots: root, toolbar include and three ids. The setIncludes index 0 means the include
        // sits directly under the root view.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, new String[] {"base_toolbar"},
                new int[] {1}, new int[] {R.layout.base_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.doc_form, 2);
        viewsWithIds.put(R.id.proceed_button, 3);
        viewsWithIds.put(R.id.progress_bar, 4);
    }
    //views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;


    public DocFormBinding(@Nullable DataBindingComponent bindingComponent , @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private DocFormBinding(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        // A local field count of 1 reserves one observable slot, the toolbar. onFieldChange
        // handles it as localFieldId 0.
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[2],
                (Button) bindings[3],
                (ToolbarBaseBinding2) bindings[1],
                (ProgressBar) bindings[4]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId , @Nullable Object variable) {
        // No variables are declared, so every id is reported as set without effect.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 with 0x2. The toolbar is invalidated separately on the next
            // line.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the child also counts as pending for the parent.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId , @Nullable Object object ,
                        int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, so the object is cast to its binding type.
                return onToolbarChanged((ToolbarBaseBinding2) object , fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarBaseBinding2 toolbar , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Field id 0 means the whole toolbar changed. For example, flags 0x0 become
                    // 0x1 and hasPendingBindings then returns true.
                    mDirtyFlags |= 0x1L;
                }
                // True tells the framework the change was handled and a rebind is needed.
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;

        }
        // Runs the toolbar's pending bindings after the parent's own (empty) work, keeping parent
        // and child in step.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
