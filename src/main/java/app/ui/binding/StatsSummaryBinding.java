/*
 * Maps a statistics-summary layout of nested LinearLayouts and a total text into
 * LinearSectionsBinding, with no variables bound. Slot 0 is the root and slots 1 to 6 are found by
 * id. invalidateAll sets the single dirty bit and requests a rebind, and executeBindings only
 * clears that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;

public class StatsSummaryBinding extends LinearSectionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.total_text, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.percentages, 3);
        sViewsWithIds.put(R.id.labels, 4);
        sViewsWithIds.put(R.id.count, 5);
        // Unlike the other ids, this one is taken from the R class of the com.facebook.stetho
        // package.
        sViewsWithIds.put(com.facebook.stetho.R.id.title, 6);
    }

    public StatsSummaryBinding(DataBindingComponent bindingComponent, View view) {
        // The count of 7 sizes the bindings array for the root plus six mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    /**
     * With no bound values, a pass consists only of resetting the flags.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    private StatsSummaryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is passed as the fifth LinearLayout argument, and slot 1, the total_text view, is
        // passed as the TextView.
        super(bindingComponent, view, 0, (LinearLayout) bindings[2], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[3], (LinearLayout) bindings[0], (LinearLayout) bindings[6], (TextView) bindings[1]
        );
        // The root arrives as container, assigned by the superclass, so it can only be used
        // after super returns.
        this.container.setTag(null);
        setRootTag(view);
        // Leaves one dirty bit set, so hasPendingBindings stays true until the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Accepts any variable id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }
}
