/*
 * Concrete binding for the help contacts layout. Its root FrameLayout holds a LinearLayout that
 * includes help_toolbar as a child binding. The toolbar is the one observable local field: a
 * change on it sets dirty bit 0x1, while invalidateAll sets 0x2. Invalidation, pending checks and
 * execution are all forwarded to the toolbar, so parent and child stay bound together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.adanicap_josh.R;

public class HelpContactsBinding extends AbstractHelpContactsBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        // Index 1 places the include inside slot 1, the content LinearLayout, not directly under
        // the root. The toolbar binding then fills slot 2.
        includedLayouts.setIncludes(1, new String[] {"help_toolbar"},
                new int[] {2}, new int[] {R.layout.help_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.help_contacts_list, 3);
        viewsWithIds.put(R.id.progressbar, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout contentLayout;
    private long mDirtyFlags = -1L;

    public HelpContactsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, content layout, toolbar, list and progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private HelpContactsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single toolbar observable handled in onFieldChange.
        super(bindingComponent, root, 1
                , (IconContainerBinding) bindings[2]
                , (RecyclerView) bindings[3]
                , (ProgressBar) bindings[4]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        // Both container views are untagged after mapping. setRootTag then tags only the root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending 0x1 with 0x2. The toolbar's own state is reset on the next
            // line.
            mDirtyFlags = 0x2L;
        }
        // The parent's flags do not cover the child's views, so the toolbar is invalidated
        // explicitly.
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
        // A pending bind in the toolbar keeps the parent pending too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables; every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toolbar binding.
                return onToolbarChanged((IconContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(IconContainerBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    // For example, a toolbar change with flags at 0 leaves 0x1, so
                    // hasPendingBindings returns true until the next executeBindings.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after the parent's flag is cleared.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
