/*
 * Binds the leads list screen: a filter layout included at slot 1, plus a banner, a list, a
 * completion image and a no-results view. Two variables drive it. A FilterDialog is passed to the
 * toolbar binding, and an int position shows the toolbar root only when it equals 3. Each setter
 * sets a dirty bit and requests a rebind. executeBindings applies only the parts whose bits are
 * set, then always executes the toolbar binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.adanicap_josh.R;

import app.ui.filter.FilterDialog;

public class LeadsFragmentBinding extends ListBase {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewIds;
    static {
        // The root (slot 0) hosts leads_filter_layout in slot 1; the ids fill slots 2 to 5.
        includes.setIncludes(0, new String[] {"leads_filter_layout"}, new int[] {1}, new int[] {com.lorvovex.adanicap_josh.R.layout.leads_filter_layout});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.banner, 2);
        viewIds.put(R.id.leads_list, 3);
        viewIds.put(R.id.tasks_completed, 4);
        viewIds.put(R.id.no_results, 5);
    }
    // views
    private final CoordinatorLayout coordinatorLayout;

    /**
     * Bit meanings: 0x1 filter layout changed, 0x2 view model set, 0x4 filter type set, 0x8
     * invalidateAll. The constructor's call to invalidateAll replaces the -1L start value.
     */
    private long dirtyFlags = -1L;

    public LeadsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private LeadsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's order: 2 banner, 1 filter binding, 3
        // list, 5 no-results layout, 4 completion image.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (AbstractFilterBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[4]
            );
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setLeadsListViewModel((FilterDialog) variable);
        }
        else if (12 == variableId) {
            // The boxed value is unboxed, so a null or non-Integer variable throws instead of
            // being ignored.
            setFilterType((int)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLeadsListViewModel(FilterDialog viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setFilterType(int filterType) {
        // The filter type is kept in the inherited position field, which executeBindings reads.
        this.position = filterType;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFilterLayout((AbstractFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterLayout(AbstractFilterBinding FilterLayout, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FilterDialog viewModel = this.viewModel;
        int position = this.position;
        int filterLayoutVisibility = 0;

        // 0xc covers the filter type and invalidation. Example: setFilterType(3) gives
        // View.VISIBLE, and setFilterType(1) gives View.GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean positionIsThree = (position == 3);
            if ((dirtyFlags & 0xcL) != 0) {
                if (positionIsThree) {
                        dirtyFlags |= 0x20;
                }
                else {
                        dirtyFlags |= 0x10;
                }
            }

            // the filter layout is only shown for position 3
            filterLayoutVisibility = positionIsThree ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0xcL) != 0) {
                this.toolbar.getRoot().setVisibility(filterLayoutVisibility);
        }
        // 0xa covers the view model and invalidation, so changing only the filter type does not
        // resend the filter data.
        if ((dirtyFlags & 0xaL) != 0) {
                this.toolbar.setFilterData(viewModel);
        }
        // Runs the toolbar's own pending bindings on every pass, after its data has been set
        // above.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
}
