/*
 * Concrete filter-bar binding that wires taps on its two filter layouts to a FilterDialog
 * variable. It builds one ItemClickListener per layout, with this binding as callback and ids 1
 * and 2 matching the cases in onItemClick. The listeners are attached during the first
 * executeBindings, which the constructor schedules by setting dirty bit 0x2. setFilterData stores
 * the dialog and sets bit 0x1. onItemClick reads the stored dialog at tap time, so a new dialog
 * takes effect without re-attaching listeners, and taps with no dialog set do nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.filter.FilterDialog;
import app.ui.listeners.ItemClickListener;

import com.lorvovex.adanicap_josh.R;

public class FilterBinding extends AbstractFilterBinding implements ItemClickListener.ItemClickCallback{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slots 0 to 2 (the card and the two clickable layouts) are not in this map. The ids here
        // fill slots 3 to 9.
        viewsWithIds.put(R.id.filter_icon, 3);
        viewsWithIds.put(R.id.filter, 4);
        viewsWithIds.put(R.id.filter_sub, 5);
        viewsWithIds.put(R.id.view, 6);
        viewsWithIds.put(R.id.filter_time_icon, 7);
        viewsWithIds.put(R.id.filter_time, 8);
        viewsWithIds.put(R.id.filter_time_sub, 9);
    }
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener filterTimeClickListener;
    private final  View.OnClickListener filterClickListener;

    public FilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indexes 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[4],
                (ImageView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (ImageView) bindings[7],
                (TextView) bindings[9],
                (CardView) bindings[0],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[2],
                (View) bindings[6]
        );
        // The three kept views are untagged after mapping. Only the root then receives this
        // binding's tag.
        this.filterCard.setTag(null);
        this.filterLayout.setTag(null);
        this.filterTimeLayout.setTag(null);
        setRootTag(root);
        // listeners

        filterTimeClickListener = new ItemClickListener(this, 2);
        // Both listeners are created once per binding. Id 1 belongs to the filter layout and id 2
        // to the time layout.
        filterClickListener = new ItemClickListener(this, 1);

        // Sets bit 0x2 so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x2, dropping any pending 0x1. executeBindings tests only
            // 0x2, so no work is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the variable id of filterData
        if (2 == variableId) {
            // The cast throws ClassCastException for a non-null value of another type. A null
            // value is stored as null.
            setFilterData((FilterDialog) variable);
        }
        else {
            // Unknown ids are reported as not handled.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilterData(@Nullable FilterDialog filterData) {
        this.filterData = filterData;
        synchronized(this) {
            // Bit 0x1 records the new dialog, but executeBindings does not act on it because the
            // click handler reads the field directly.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 2, the same id that setVariable checks.
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // handle listeners
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on the first bind or after invalidateAll. For example, flags of 0x1 alone,
            // left by setFilterData, skip this block.
            this.filterLayout.setOnClickListener(filterClickListener);
            this.filterTimeLayout.setOnClickListener(filterTimeClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1: {

                // Copies the field to a local so the null check and the call use the same
                // reference.
                FilterDialog filterData = this.filterData;

                boolean filterDataJavaLangObjectNull = false;


                filterDataJavaLangObjectNull = (filterData) == (null);


                if (!filterDataJavaLangObjectNull) {


                    // Taps on the filter layout pass false; taps on the time layout, in case 2,
                    // pass true.
                    filterData.showFilterDialog(view, false);
                }
                break;
            }
            case 2: {

                FilterDialog filterData = this.filterData;

                boolean filterDataJavaLangObjectNull = false;


                filterDataJavaLangObjectNull = (filterData) == (null);


                // When no dialog has been set, the tap is ignored.
                if (!filterDataJavaLangObjectNull) {


                    filterData.showFilterDialog(view, true);
                }
                break;
            }
        }
    }
}
