/*
 * Binds a tabbed pager screen whose only bound content is an included toolbar. With no variables,
 * its own dirty bits only record a full invalidate (2) or a toolbar change (1); executeBindings
 * clears them and then runs the toolbar's bindings, while invalidateAll and hasPendingBindings
 * also reach into the toolbar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvovex.adanicap_josh.R;

public class TabbedPagerBindingImpl extends TabbedPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;

    static {
        // Four slots: the include tagged cross_lead_details_toolbar inside the root (slot 0) is
        // bound into slot 1, with tab_layout and pager in slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0, new String[]{"cross_lead_details_toolbar"},
                new int[]{1},
                new int[]{R.layout.cross_lead_details_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }

    // dirty bits: 1 = toolbar, 2 = everything
    private long mDirtyFlags = -1L;

    public TabbedPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabbedPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar at index 0.
        super(bindingComponent, root, 1
                , (AbstractIconTextBinding) bindings[1]
                , (ViewPager) bindings[3]
                , (TabLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidating the toolbar too makes a full rebind redraw the included layout.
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
        // Toolbar work still pending counts as pending here even when this binding's own flags are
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
                return onToolbarChanged((AbstractIconTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(AbstractIconTextBinding Toolbar, int fieldId) {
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
        // Runs on every pass, even one caused only by bit 1, which is how toolbar changes get
        // applied.
        executeBindingsOn(this.toolbar);
    }
}
