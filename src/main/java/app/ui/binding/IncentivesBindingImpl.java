/*
 * Binds a FrameLayout screen holding a WebView, an empty-state image, a progress bar and an
 * included toolbar layout nested in a LinearLayout header. It has no variables of its own; its
 * work is to keep the included toolbar binding in step, passing invalidateAll, hasPendingBindings
 * and executeBindings down to it and marking itself dirty when the toolbar reports that all its
 * properties changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;

public class IncentivesBindingImpl extends MediaViewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots in all; setIncludes says the toolbar layout is included inside slot 1, the
        // header, and that its binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"incentives_toolbar"},
                new int[]{2},
                new int[]{R.layout.incentives_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.empty, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout headerLayout;

    /**
     * Bit 0x1 marks a toolbar change and 0x2 a full refresh; executeBindings clears both without
     * reading them.
     */
    private long dirtyFlags = -1L;

    public IncentivesBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncentivesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves field id 0 for observing the included toolbar binding.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (app.ui.binding.AbstractBackTitleBinding) bindings[2]
                , (android.widget.ProgressBar) bindings[5]
                , (android.webkit.WebView) bindings[3]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full refresh also rewrites the toolbar's
        // views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since this binding's pass executes
        // it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncentivesToolbar((app.ui.binding.AbstractBackTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncentivesToolbar(app.ui.binding.AbstractBackTitleBinding IncentivesToolbar, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
