/*
 * Binds one lead-history entry onto a row of comment, date, status and time text views, where the
 * comment sits inside a card. setLeadItem stores the item and sets bit 1, and invalidateAll sets
 * bit 2. executeBindings clears the flags and, if either bit was set, copies the four strings out
 * of the item. It then hides the card when the comment is null and hides the status view when the
 * status is null. A null item leaves all four strings null, so the texts are cleared and both the
 * card and the status view are hidden.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvovex.partnerapp.models.LeadHistoryItem;

public class LeadHistoryItemBinding extends LeadHistoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;
    private final CardView cardView;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // With no includes and no id map, mapBindings fills all six slots from the layout's
        // binding tags.
        sViewsWithIds = null;
    }

    public LeadHistoryItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // The only id that is handled; other ids return false. A value that is not a
        // LeadHistoryItem fails the cast.
        if (31 == variableId) {
            setLeadItem((LeadHistoryItem) value);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            // Bit 2 lies in mask 3, so the next pass re-reads the current item even if setLeadItem
            // was never called.
            dirtyFlags = 2L;
        }
        requestRebind();
    }


    /**
     * Slot 0 is the root, slot 4 is the card, and slots 1, 2, 3 and 5 are the four text views
     * passed to the superclass. The constructor ends with invalidateAll so the first pass fills
     * the row.
     */
    private LeadHistoryItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]
        );
        this.commentView.setTag(null);
        this.dateView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[4];
        this.cardView.setTag(null);
        this.statusView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setLeadItem(LeadHistoryItem leadItem) {
        this.leadItem = leadItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LeadHistoryItem leadItem = this.leadItem;
        String commentText = null;
        String status = null;
        String time = null;
        String date = null;
        int statusVisibility = 0;
        int commentVisibility = 0;
        // Mask 3 covers the item bit and the invalidate bit. Both paths rebind every view in the
        // row.
        long itemChanged = dirtyFlags & 3L;
        if (itemChanged != 0) {
            if (leadItem != null) {
                commentText = leadItem.comment;
                status = leadItem.status;
                time = leadItem.time;
                date = leadItem.date;
            }
            // Only null counts as missing. An empty comment or status string keeps its view
            // visible.
            boolean commentEmpty = commentText == null;
            boolean statusEmpty = status == null;
            if (itemChanged != 0) {
                if (commentEmpty) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if ((dirtyFlags & 3L) != 0L) {
                if (statusEmpty) {
                    dirtyFlags |= 4L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            // For example, an item with comment null and status "Open" sets commentVisibility to
            // 8, which hides the card, and leaves statusVisibility at 0, so the status view shows
            // "Open".
            if (commentEmpty) {
                commentVisibility = 8;
            }
            if (statusEmpty) {
                statusVisibility = 8;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(commentView, commentText);
            TextViewBindingAdapter.setText(dateView, date);
            // The card's visibility follows the comment, so the comment view is hidden along with
            // its card.
            cardView.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(statusView, status);
            statusView.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(timeView, time);
        }
    }

    /**
     * No observable fields are handled here, so changes inside LeadHistoryItem do not trigger a
     * rebind; only setLeadItem or invalidateAll does.
     */
    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }
}
