/*
 * Binds a simple text row by writing the title, the subtitle and the divider's visibility from
 * three variables held in SimpleTextLayoutBinding. setVariable stores the value, marks its bit
 * (0x1, 0x2 or 0x4), notifies and schedules a rebind. executeBindings takes the bits and writes
 * only the matching views, and the 0x8 bit from invalidateAll matches all three.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvovex.adanicap_josh.R;

/**
 * dv_simple_text_layout: title (variable 10) over subtitle (variable 15); the divider is hidden on
 * the first row (variable 28).
 */
public class DvSimpleTextLayoutBinding extends SimpleTextLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All three views are found by id, into slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.title_text, 3);
    }

    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public DvSimpleTextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DvSimpleTextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (10 == variableId) {
            title = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (15 == variableId) {
            subtitle = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else if (28 == variableId) {
            // The value is unboxed here, so id 28 needs a non-null Boolean.
            firstItem = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
        } else {
            // This returns before notifying, so an unknown id marks nothing dirty and schedules no
            // pass.
            return false;
        }
        // One notify and one rebind serve all three branches, because each branch passes its own
        // id.
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setVariable call during the pass set its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        // Example: with firstItem true and flags 0x4, 0x4 & 0xc is nonzero and the divider is set
        // GONE; a row whose firstItem is false shows it.
        if ((dirtyFlags & 0xcL) != 0) {
            divider.setVisibility(firstItem ? View.GONE : View.VISIBLE);
        }
    }
}
