/*
 * Concrete home-screen binding whose only work is to manage four included layouts: one add-lead
 * button and three content cards. mapBindings fills eleven slots using the include table and the
 * id map, and the private constructor casts those slots into the parent's fields. invalidateAll(),
 * hasPendingBindings() and executeBindings() each handle this binding's own dirty word and then
 * forward to the four includes. onFieldChange() maps local field ids 0 to 3 to the four includes
 * and marks one bit for each.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;

/**
 * Dirty bits: 0x1 card one, 0x2 card two, 0x4 add-lead button, 0x8 card three, 0x10 full rebind.
 * No view here has its own bound value, so the bits only keep hasPendingBindings() reporting pending work.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 and 2 are the parents of the includes, 3 to 6 are the
        // included bindings, and 7 to 10 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The add-lead include sits inside slot 2 and takes slot 3.
        sIncludes.setIncludes(
            2, new String[] {"add_lead_button"},
            new int[] {3},
            new int[] {R.layout.add_lead_button});
        // The three cards sit inside slot 1 and take slots 4, 5 and 6 in layout order.
        sIncludes.setIncludes(
            1, new String[] {"home_content_card", "home_content_card", "home_content_card"},
            new int[] {4, 5, 6},
            new int[] {R.layout.home_content_card, R.layout.home_content_card, R.layout.home_content_card});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 7);
        sViewsWithIds.put(R.id.complete_kyc_layout, 8);
        sViewsWithIds.put(R.id.cross_sell_card, 9);
        sViewsWithIds.put(R.id.bar_chart, 10);
    }

    public HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 goes to homeCardOne, slot 4 to homeCardTwo and slot 5 to homeCardThree, so the
        // first card in the layout is homeCardTwo. Slot 0, the root, is passed as the
        // SwipeRefreshLayout. The local field count of 4 sizes the registry that onFieldChange()
        // serves.
        super(bindingComponent, root, 4
            , (CardViewBinding) bindings[3]
            , (com.lorvovex.partnerapp.views.HomeLeadCountTable) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (CardBinding2) bindings[6]
            , (CardBinding2) bindings[4]
            , (CardBinding2) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // These three are found by binding tag rather than through sViewsWithIds, so their tags
        // are cleared once mapBindings is done.
        this.noLeadsLayout.setTag(null);
        this.actionsLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated as well, so a full rebind also reruns the bindings inside
        // each card and the add-lead button.
        addLeadButton.invalidateAll();
        homeCardTwo.invalidateAll();
        homeCardThree.invalidateAll();
        homeCardOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here; the includes are checked in the same
        // order invalidateAll() uses.
        if (addLeadButton.hasPendingBindings()) {
            return true;
        }
        if (homeCardTwo.hasPendingBindings()) {
            return true;
        }
        if (homeCardThree.hasPendingBindings()) {
            return true;
        }
        if (homeCardOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeCardOne((CardBinding2) object, fieldId);
            case 1 :
                return onChangeHomeCardTwo((CardBinding2) object, fieldId);
            case 2 :
                return onChangeAddLeadButton((CardViewBinding) object, fieldId);
            case 3 :
                return onChangeHomeCardThree((CardBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeCardOne(CardBinding2 HomeCard, int fieldId) {
        // Only field id 0, the whole-object change id, sets this bit; any other field id returns
        // false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeCardTwo(CardBinding2 HomeCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddLeadButton(CardViewBinding AddLeadButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeCardThree(CardBinding2 HomeCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Nothing is bound directly; the flags are cleared, then each include is passed to executeBindingsOn() in the
     * same order used by invalidateAll() and hasPendingBindings().
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(addLeadButton);
        ViewDataBinding.executeBindingsOn(homeCardTwo);
        ViewDataBinding.executeBindingsOn(homeCardThree);
        ViewDataBinding.executeBindingsOn(homeCardOne);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
