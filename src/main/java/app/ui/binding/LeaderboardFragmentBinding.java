/*
 * Holds the views of a leaderboard screen and an included toolbar binding, but binds no variables
 * of its own. Its dirty flags only record invalidation (bit 2) and toolbar changes (bit 1).
 * executeBindings clears those flags and passes control to the toolbar binding's pending bindings.
 * Pending checks and invalidation cover both this binding and the toolbar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.adanicap_josh.R;

public class LeaderboardFragmentBinding extends ListScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // The array has 11 slots: the base_toolbar layout is included at slot 1, the root is at 0,
        // and slots 2 to 10 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"base_toolbar"}, new int[]{1}, new int[]{R.layout.base_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.leaderboard_image, 3);
        sViewsWithIds.put(R.id.leaderboard_ranking_title, 4);
        sViewsWithIds.put(R.id.leaderboard_card, 5);
        sViewsWithIds.put(R.id.rank, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.ranking_leads, 8);
        sViewsWithIds.put(R.id.leaderboard_recycler_view, 9);
        sViewsWithIds.put(R.id.empty, 10);
    }

    public LeaderboardFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar; any other local field is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbar((ToolbarBaseBinding2) object, fieldId);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing it in, then invalidates the toolbar so it also rebinds
            // from scratch.
            dirtyFlags = 2;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }


    private LeaderboardFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 1 as the local field count so that the toolbar can be observed as local field 0.
        super(bindingComponent, view, 1, (ImageView) bindings[10], (CardView) bindings[5], (ImageView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[9], (ToolbarBaseBinding2) bindings[1], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[8], (NestedScrollView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns true for every id without storing the value, because this layout declares no
     * variables to set.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    /**
     * Sets bit 1 so that hasPendingBindings reports work and the next pass flushes the toolbar.
     */
    private boolean onChangeToolbar(ToolbarBaseBinding2 ToolbarBaseBinding2, int fieldId) {
        // field id 0 covers every property of the included toolbar
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * No view of its own is written here; the only work is flushing the toolbar binding after
     * clearing the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
