/*
 * Binds a screen layout whose root FrameLayout includes a toolbar layout, handing the title text,
 * the included toolbar binding and the action button to ToolbarHostBinding. The static tables tell
 * mapBindings where each view lands in a four-slot array: the root at 0, the include at 1 and the
 * two id-only views at 2 and 3. Its own dirty flags only record that work is pending.
 * invalidateAll and hasPendingBindings also act on the toolbar binding, and executeBindings just
 * forwards to it, so the host and the include refresh together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;

public class ActivityAuBankAccountBinding extends ToolbarHostBinding  {

    private final FrameLayout rootFrame;
    /**
     * Starts with every bit set, so hasPendingBindings reports work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root view in slot 0 includes create_bank_account_toolbar, and mapBindings puts that
        // layout's binding in slot 1.
        sIncludes.setIncludes(0, new String[] {"create_bank_account_toolbar"}, new int[] {1}, new int[] {R.layout.create_bank_account_toolbar});
    }
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_details, 2);
        sViewsWithIds.put(R.id.open_au_abhi_app, 3);
    }

    public ActivityAuBankAccountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ActivityAuBankAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (AbstractTitleBarBinding) bindings[1]
                , (Button) bindings[3]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        this.toolbarInclude.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((AbstractTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(AbstractTitleBarBinding Toolbar, int fieldId) {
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
        // Runs the included toolbar's pending bindings at once, since this binding writes no views
        // of its own.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
}
