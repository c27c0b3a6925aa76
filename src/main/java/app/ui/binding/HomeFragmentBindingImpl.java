package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;

/**
 * Dirty bits: 0x1 card one, 0x2 card two, 0x4 add-lead button, 0x8 card three, 0x10 full rebind.
 * No view here has its own bound value, so the bits only keep d() reporting pending work.
 */
public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    private static final ViewDataBinding.j sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.j(11);
        // add_lead_button goes inside slot 2, the chart layout, and takes slot 3.
        sIncludes.a(
            2, new String[] {"add_lead_button"},
            new int[] {3},
            new int[] {R.layout.add_lead_button});
        // The three home_content_card includes sit inside slot 1, the actions layout, at slots 4,
        // 5 and 6.
        sIncludes.a(
            1, new String[] {"home_content_card", "home_content_card", "home_content_card"},
            new int[] {4, 5, 6},
            new int[] {R.layout.home_content_card, R.layout.home_content_card, R.layout.home_content_card});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 7);
        sViewsWithIds.put(R.id.complete_kyc_layout, 8);
        sViewsWithIds.put(R.id.cross_sell_card, 9);
        sViewsWithIds.put(R.id.bar_chart, 10);
    }

    public HomeFragmentBindingImpl(androidx.databinding.f bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields, one per include, numbered as in the field-change switch below.
        super(bindingComponent, root, 4
            , (CardViewBinding) bindings[3]
            , (com.lorvovex.partnerapp.views.HomeLeadCountTable) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (CardBinding) bindings[6]
            , (CardBinding) bindings[4]
            , (CardBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.chartLayout.setTag(null);
        this.actionsLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        a(root);
        e();
    }

    /**
     * A full refresh also resets every included binding.
     */
    @Override
    public void e() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        addLeadButton.e();
        homeCardTwo.e();
        homeCardThree.e();
        homeCardOne.e();
        f();
    }

    /**
     * Pending if this binding or any of the four includes has dirty bits.
     */
    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addLeadButton.d()) {
            return true;
        }
        if (homeCardTwo.d()) {
            return true;
        }
        if (homeCardThree.d()) {
            return true;
        }
        if (homeCardOne.d()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        // Slot numbers differ from card order: 0 card one, 1 card two, 2 add-lead button, 3 card
        // three.
        switch (localFieldId) {
            case 0 :
                return onChangeHomeCardOne((CardBinding) object, fieldId);
            case 1 :
                return onChangeHomeCardTwo((CardBinding) object, fieldId);
            case 2 :
                return onChangeAddLeadButton((CardViewBinding) object, fieldId);
            case 3 :
                return onChangeHomeCardThree((CardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomeCardOne(CardBinding HomeCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeCardTwo(CardBinding HomeCard, int fieldId) {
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
    private boolean onChangeHomeCardThree(CardBinding HomeCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Nothing is bound directly; the flags are cleared, then each include is passed to d() in the
     * same order used by e() and d().
     */
    @Override
    protected void a() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        d(addLeadButton);
        d(homeCardTwo);
        d(homeCardThree);
        d(homeCardOne);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
