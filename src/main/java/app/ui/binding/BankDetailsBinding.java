/*
 * Binds a layout whose root ConstraintLayout holds an included toolbar, KYC and bank cards with
 * titles and lists, and a progress bar, and passes the mapped views up to
 * ActivityAddDocumentBinding. The public constructor has mapBindings fill a ten-slot array from
 * the include table and the id table, and the private constructor casts those slots into the base
 * class's fields. One dirty-flag word tracks pending work. Bit 0x1 is raised when the toolbar
 * binding reports field 0 changed, and 0x2 marks a full invalidation. Rebinding only hands off to
 * the toolbar binding, and setVariable reports true for any id without storing anything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.adanicap_josh.R;

public class BankDetailsBinding extends ActivityAddDocumentBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(10);
        // The root, slot 0, contains one include, the base_toolbar layout, and its binding lands
        // in slot 1 of the mapped array.
        includes.setIncludes(0, new String[]{"base_toolbar"}, new int[]{1}, new int[]{R.layout.base_toolbar});
        // Slots 2 to 9 are resolved by view id, and the private constructor casts them by these
        // same indices, so the two lists must stay in step.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.kyc_card, 2);
        viewsWithIds.put(R.id.kyc_title, 3);
        viewsWithIds.put(R.id.kyc_doc_list, 4);
        viewsWithIds.put(R.id.bank_card, 5);
        viewsWithIds.put(R.id.bank_info_card, 6);
        viewsWithIds.put(R.id.bank_title, 7);
        viewsWithIds.put(R.id.bank_doc_list, 8);
        viewsWithIds.put(R.id.progressbar, 9);
    }

    public BankDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBaseBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is a contained binding, so its own pending work counts as pending here even
        // when dirtyFlags is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well makes the next pass redraw the included layout, not
        // just this binding.
        toolbar.invalidateAll();
        requestRebind();
    }

    private BankDetailsBinding(DataBindingComponent bindingComponent, View menu,
                               Object[] views) {
        // localFieldCount 1 reserves observed slot 0 for the toolbar, which is the only case
        // onFieldChange handles.
        super(bindingComponent, menu, 1, (ToolbarBaseBinding2) views[1], (CardView) views[5], (RecyclerView) views[8],
                (ConstraintLayout) views[6], (TextView) views[7], (CardView) views[2],
                (RecyclerView) views[4], (TextView) views[3], (ProgressBar) views[9]);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        setRootTag(menu);
        // Leaves 0x2 set and requests a rebind, so the first executeBindings runs even though no
        // variable was ever set.
        this.invalidateAll();
    }

    private boolean onChangeToolbar(ToolbarBaseBinding2 shopToolBar, int fieldId) {
        // Only field id 0 marks this binding dirty. Any other field id returns false and triggers
        // no rebind.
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
            // Flags are cleared before the hand-off, and executeBindingsOn then runs the toolbar's
            // own pending bindings.
            dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
