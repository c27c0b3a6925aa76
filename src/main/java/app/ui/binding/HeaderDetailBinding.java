/*
 * Concrete binding for a header-and-detail layout inside a pull-to-refresh scroll view, with one
 * included toolbar. The constructor maps the tree into eleven slots and passes them to the base
 * class in its parameter order, not in slot order. No variables are declared, so the only work a
 * pass does is to execute the toolbar binding. The dirty bits just record that something asked for
 * a pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvovex.adanicap_josh.R;

public class HeaderDetailBinding extends ScrollRefreshBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray viewIds;

    static {
        // The root (slot 0) hosts the base_toolbar include, which lands in slot 1; the ids below
        // take slots 2 to 10.
        includes.setIncludes(0, new String[]{"base_toolbar"}, new int[]{1}, new int[]{R.layout.base_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.swipe_refresh, 2);
        viewIds.put(R.id.scroll_view_content, 3);
        viewIds.put(R.id.ll_header, 4);
        viewIds.put(R.id.tv_header_tag, 5);
        viewIds.put(R.id.tv_header, 6);
        viewIds.put(R.id.tv_header_time, 7);
        viewIds.put(R.id.tv_description, 8);
        viewIds.put(R.id.ll_content_section, 9);
        viewIds.put(R.id.progressbar, 10);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * 0x1 marks a change reported by the toolbar binding and 0x2 is set by invalidateAll. The
     * constructor's call to invalidateAll replaces the -1L start value.
     */
    private long dirtyFlags = -1L;

    public HeaderDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIds));
    }

    private HeaderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered for the base constructor: 9 content section, 4 header section,
        // 10 progress bar, 3 scroll view, 2 swipe refresh, 8 description, 6 header, 5 header tag,
        // 7 header time.
        super(bindingComponent, root, 1, bindings[1] != null ? (ToolbarBaseBinding2) bindings[1] : null, bindings[9] != null ? (LinearLayout) bindings[9] : null, bindings[4] != null ? (LinearLayout) bindings[4] : null, bindings[10] != null ?

                (ProgressBar) bindings[10] : null, bindings[3] != null ? (ScrollView) bindings[3] : null, bindings[2] != null ? (SwipeRefreshLayout) bindings[2] : null, bindings[8] != null ? (TextView) bindings[8] : null, bindings[6] != null ? (TextView) bindings[6] : null, bindings[5] != null ? (TextView) bindings[5] : null, bindings[7] != null ?

                        (TextView) bindings[7] : null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll calls into baseToolbar, so the include must be present in the inflated
        // layout.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (baseToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        baseToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar binding, the only observed field given the count of
                // 1.
                return onChangeBaseToolbar((ToolbarBaseBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBaseToolbar(ToolbarBaseBinding2 BaseToolbar, int fieldId) {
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
        ViewDataBinding.executeBindingsOn(baseToolbar);
    }
}
