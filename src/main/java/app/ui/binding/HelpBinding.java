/*
 * Binds the help screen: a FrameLayout root holding a LinearLayout that contains an included
 * toolbar layout, two RecyclerViews and a ProgressBar. The static tables tell mapBindings where
 * the include and the id-tagged views land in a six-slot array. The included toolbar binding is
 * watched as local field 0. invalidateAll and hasPendingBindings cover both this binding and the
 * toolbar, and executeBindings runs the toolbar's pending bindings right after clearing its own
 * flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;

public class HelpBinding extends AbstractInboxListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes =  new ViewDataBinding.IncludedLayouts(6);
        // Slot 1, the LinearLayout, contains the help_toolbar include, whose binding is placed in
        // slot 2 with R.layout.help_toolbar as its layout.
        sIncludes.setIncludes(1, new String[]{"help_toolbar"}, new int[]{2}, new int[]{R.layout.help_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The remaining views take slots 3 to 5, after the root, the LinearLayout and the include.
        sViewsWithIds.put(R.id.help_contacts_list, 3);
        sViewsWithIds.put(R.id.user_manuals_list, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
    }
    // views
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;

    public HelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single local field id, 0, handled in onFieldChange. Arguments
        // follow the superclass parameter order, not index order: detailsList is the user
        // manuals list (4) and recyclerView the help contacts list (3), as HelpActivity fills them.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (app.ui.binding.IconContainerBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes the toolbar rebind fully on the same pass.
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
        // Pending work in the toolbar counts as pending here, since this binding's executeBindings
        // is what runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHelpToolbar((app.ui.binding.IconContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHelpToolbar(app.ui.binding.IconContainerBinding HelpToolBar, int fieldId) {
        // Field id 0 signals a change to the whole observed object; any other field id is ignored
        // and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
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
        // Runs after the flags are cleared, so a change raised while the child binds sets a fresh
        // flag instead of being wiped.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): HelpToolBar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
