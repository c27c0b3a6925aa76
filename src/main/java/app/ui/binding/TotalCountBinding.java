/*
 * Maps a total-count card layout into CardLayoutBinding and binds no values to it. The root
 * LinearLayout at slot 0 is kept in this class. The count text, title text, a border view and a
 * second LinearLayout with id root_layout come from the id map and are passed to the superclass.
 * invalidateAll sets one dirty bit and requests a rebind, and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;

public class TotalCountBinding extends CardLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Holds slot 0, the layout's root, which is a different view from the LinearLayout mapped by
     * id root_layout at slot 4.
     */
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 hold total_count, total_title, border_lead_table and root_layout;
        // mapBindings places the root at slot 0.
        sViewsWithIds.put(R.id.total_count, 1);
        sViewsWithIds.put(R.id.total_title, 2);
        sViewsWithIds.put(R.id.border_lead_table, 3);
        sViewsWithIds.put(R.id.root_layout, 4);
    }

    public TotalCountBinding(DataBindingComponent bindingComponent, View view) {
        // The count of 5 sizes the bindings array for the root plus four ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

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
            // Called from the constructor, so each new binding starts with one pending pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    private TotalCountBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes, in order, the border view (slot 3), the root_layout LinearLayout (4), the count
        // text (1) and the title text (2).
        super(bindingComponent, view, 0, (View) bindings[3], (LinearLayout) bindings[4], (TextView) bindings[1], (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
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
