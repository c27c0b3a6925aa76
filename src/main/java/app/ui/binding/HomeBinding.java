/*
 * Binds a screen whose RelativeLayout root holds four included layouts, a branding text and a
 * progress bar, and whose own work is only to drive those includes. Each include is observed in
 * one local slot. A change reported for a slot ORs one bit into mDirtyFlags, which makes
 * hasPendingBindings true. executeBindings clears the flags and then runs the bindings of the
 * included layouts. invalidateAll marks this binding and all four includes dirty and requests a
 * rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;

public class HomeBinding extends MainContentBinding {
    /**
     * Describes 7 view slots: index 0 is the root, and indices 1 to 4 are the layouts included
     * under it, in the order given in the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Puts the two plain views with ids into slots 5 and 6, so mapBindings places them after the
     * includes.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    /**
     * One bit per reason to rebind: bits 1, 2, 4 and 8 come from the observed slots 0 to 3, and
     * bit 16 comes from invalidateAll.
     */
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"home_header", "content_main", "home_menu_list", "add_lead_button"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.home_header, R.layout.content_main, R.layout.home_menu_list, R.layout.add_lead_button});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.branding_text, 5);
        sViewsWithIds.put(R.id.progressbar, 6);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View view) {
        // Finds all 7 views in one pass over the inflated tree; the private constructor then hands
        // them out by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private boolean onChangeAddLeadButton(CardViewBinding cardViewBinding, int fieldId) {
        // Only field id 0 marks this binding dirty; the other three onChange methods follow the
        // same rule, each with its own bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeContentMain(CardIconBinding cardIconBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeHomeHeader(HomeFragmentBinding homeFragmentBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeHomeMenu(ErrorStateBinding errorStateBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // No variable is read here, so the dirty bits are simply cleared and the work is
            // passed to the includes.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.errorInclude);
        ViewDataBinding.executeBindingsOn(this.emptyInclude);
        ViewDataBinding.executeBindingsOn(this.listInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here, even when this binding's own flags
        // are clear.
        return this.headerInclude.hasPendingBindings() || this.errorInclude.hasPendingBindings() || this.emptyInclude.hasPendingBindings() || this.listInclude.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them; no observer sets bit 16, so it marks a
            // full refresh.
            this.mDirtyFlags = 16;
        }
        this.headerInclude.invalidateAll();
        this.errorInclude.invalidateAll();
        this.emptyInclude.invalidateAll();
        this.listInclude.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here must match the bits chosen in the onChange methods: slot 0 to bit
        // 1, 1 to bit 2, 2 to bit 4 and 3 to bit 8.
        if (localFieldId == 0) {
            return onChangeHomeHeader((HomeFragmentBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeHomeMenu((ErrorStateBinding) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeAddLeadButton((CardViewBinding) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeContentMain((CardIconBinding) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, since executeBindings reads no variable.
        return true;
    }

    private HomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange;
        // each cast picks a view or include out of the mapped array by its slot index.
        super(bindingComponent, view, 4, (CardViewBinding) bindings[4], (TextView) bindings[5], (HomeFragmentBinding) bindings[2], (CardIconBinding) bindings[1], (ErrorStateBinding) bindings[3], (ProgressBar) bindings[6]);
        // Starts with every bit set; invalidateAll below then resets the flags to 16.
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        // Clears the root's layout tag now that mapping no longer needs it.
        relativeLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(view);
        invalidateAll();
    }
}
