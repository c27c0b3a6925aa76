/*
 * Binds a title and a subtitle string onto two TextViews in a ConstraintLayout row that also holds
 * a divider and an action button. setTitle and setSubtitle store the value, set one bit of
 * dirtyFlags under the object lock, notify observers and request a rebind. executeBindings later
 * takes and clears the flags and writes only the views whose bits are set. Bit 1 is the subtitle,
 * bit 2 the title and bit 4 a full invalidation, so mask 5 selects the subtitle and mask 6 selects
 * the title. The title view is hidden when its text is null or empty.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvovex.adanicap_josh.R;

public class ActionTextBinding extends TitleSubtitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots of the bindings array: the divider goes to slot 3 and the action
     * button to slot 4. mapBindings fills the other slots from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 4.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.action_button, 4);
    }

    public ActionTextBinding(DataBindingComponent bindingComponent, View view) {
        // The count of 5 sizes the bindings array, giving slots 0 to 4 that the private
        // constructor reads.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Routes a variable id to its setter, using the same ids the setters pass to
     * notifyPropertyChanged. Any other id returns false and stores nothing. A value of the wrong
     * type fails the String cast.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (15 == variableId) {
            setSubtitle((String) value);
        } else if (10 == variableId) {
            setTitle((String) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 2 so the next executeBindings rewrites the title view and leaves the subtitle
     * alone.
     */
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Returns true from a setter or invalidateAll until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 4 instead of OR-ing it in. Bit 4 is in both mask 5 and mask 6, so the next pass
     * rewrites both text views.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }


    /**
     * Slot 0 is the root layout, slots 3 and 4 are the divider and the button, and slots 1 and 2
     * are the two text views. The constructor ends with invalidateAll so the first pass fills both
     * views.
     */
    private ActionTextBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Button) bindings[4], (View) bindings[3], (TextView) bindings[2], (TextView) bindings[1]
        );
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Copies and zeroes the flags under the lock. A setter that runs during this pass then marks
     * bits for the next pass, and its change is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String productBoldName = this.subtitle;
        String title = this.title;
        int titleVisibility = 0;
        // Mask 6 covers the title bit and the invalidate bit. For example, setTitle("") sets the
        // flags to 2; 2 & 6 is nonzero and isEmpty is true, so the title text becomes "" and the
        // view is set to GONE.
        long titleVisible = dirtyFlags & 6L;
        boolean invisible = false;
        if (titleVisible != 0) {
            if (TextUtils.isEmpty(title)) {
                invisible = true;
            }
            if (titleVisible != 0) {
                if (invisible) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // 8 is View.GONE. Otherwise the value stays 0 (View.VISIBLE), so a later non-empty
            // title shows the view again.
            if (invisible) {
                titleVisibility = 8;
            }
        }

        // Mask 5 covers the subtitle bit and the invalidate bit. After only setTitle, 2 & 5 is 0
        // and the subtitle view is left as it is.
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, productBoldName);
        }

        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title);
            titleText.setVisibility(titleVisibility);
        }
    }

    /**
     * No observable fields are handled here, so each field change is reported as unhandled and
     * sets no dirty bits.
     */
    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }
}
