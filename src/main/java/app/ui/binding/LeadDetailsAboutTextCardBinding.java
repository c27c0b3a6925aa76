/*
 * Writes a title and a subtitle into the card's two text views, which are found by id and held in
 * TitleBaseBinding's fields. The setters, called directly or through setVariable with ids 10 and
 * 15, store the value, set a bit, notify and schedule a rebind. executeBindings snapshots and
 * clears the bits, then writes each text whose own bit or the invalidate bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvovex.adanicap_josh.R;

/**
 * Binds lead_details_about_text_card: a title and a subtitle text. Bit 1 is title, 2 is subtitle
 * and 4 is a full invalidate.
 */
public class LeadDetailsAboutTextCardBinding extends TitleBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        // Both texts are found by id; the root at slot 0 is located by mapBindings itself.
        sViewsWithIds.put(R.id.subtitle_view, 2);
    }

    /**
     * Kept only so the constructor can clear the root's plain tag; nothing else reads it.
     */
    private final ViewGroup mboundView0;
    private long mDirtyFlags = -1L;

    public LeadDetailsAboutTextCardBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two texts, found by id, at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LeadDetailsAboutTextCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        // Slot 0 is cast to ViewGroup, so the card's root must be one.
        this.mboundView0 = (ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 matches both masks in executeBindings (5 and 6), so both texts are rewritten.
            mDirtyFlags = 4L;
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
        boolean variableSet = true;
        // Unknown ids fall through to false; the casts mean that a value for 10 or 15 which is not
        // a String throws ClassCastException.
        if (10 == variableId) {
            setTitle((String) variable);
        } else if (15 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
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
            // Clearing under the lock means that a setter running during the pass sets its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // Example: setSubtitle alone gives flags 2; 2 & 5 is 0, so the title is left alone, and 2
        // & 6 is 2, so the subtitle is written.
        if ((dirtyFlags & 5L) != 0) {
            // The adapter skips the view when the text is unchanged, so a full invalidate costs
            // little.
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
}
