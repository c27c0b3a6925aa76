/*
 * Reads the pager, tab layout and two buttons from the inflated layout once, in the constructor,
 * and exposes them as final fields. With no variables or observables, the dirty flag only records
 * that one pass is owed, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvovex.adanicap_josh.R;

/**
 * Binds activity_onboarding: the screen pager with its tab indicator, and the next and skip
 * buttons, tagged binding_1 and binding_2. There are no variables or includes.
 */
public class ActivityOnboardingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The pager and tab layout are found by id into slots 3 and 4, the buttons come from their
        // binding tags into slots 1 and 2, and slot 0 is the root, so mapBindings is asked for 5.
        sViewsWithIds.put(R.id.pager, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
    }
    // views
    public final Button nextButton;
    public final Button skipButton;
    public final ViewPager pager;
    public final TabLayout indicator;

    private long mDirtyFlags = -1L;

    public ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.nextButton = (Button) bindings[1];
        // Tags are cleared only on the tagged views, the buttons and the root; the pager and
        // indicator are left untouched.
        this.nextButton.setTag(null);
        this.skipButton = (Button) bindings[2];
        this.skipButton.setTag(null);
        this.pager = (ViewPager) bindings[3];
        this.indicator = (TabLayout) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 1, so hasPendingBindings stays true until the first executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
