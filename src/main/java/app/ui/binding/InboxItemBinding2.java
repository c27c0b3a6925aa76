/*
 * Binds one inbox item onto a card row: a ticks image, a title whose visibility follows the item's
 * new flag, and four text views. setInboxItems stores the item, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings takes and clears those bits under the
 * object's lock. When either bit is present, it rewrites every bound view from the item in one
 * pass. The 11-slot array comes from mapBindings, and the private constructor clears tags, sets
 * the root tag and invalidates so the first pass fills the row.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.InboxResponse;

import app.common.DateUtils2;

public class InboxItemBinding2 extends InboxItemBinding {
    public InboxItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root){
        // Slots: 0 is the main layout, 1 the header, 2 to 7 the bound image and text views, and 8
        // to 10 the shimmer, card and media image found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // These three views have ids but no bound values, so mapBindings finds them by id and
        // executeBindings never writes them.
        viewsWithIds.put(R.id.shimmer_view_container, 8);
        viewsWithIds.put(R.id.card_post_item, 9);
        viewsWithIds.put(R.id.img_media, 10);
    }

    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout mainLayout;

    private final LinearLayout headerLayout;

    private InboxItemBinding2(final DataBindingComponent bindingComponent, @NonNull final View root,
                              @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[5]
                , (ShimmerFrameLayout) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );

        // Only views found by binding tag have their tags cleared; the card, media image and
        // shimmer keep theirs.
        this.avatarView.setTag(null);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.amountText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Only id 31 is handled. A non-null value of another type throws ClassCastException, while
        // null is accepted and clears the item.
        if (31 == variableId) {
            setInboxItems((InboxResponse.InboxItems) variable);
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
            // 0x2 lies inside the 0x3 mask, so the next pass rewrites every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public void setInboxItems(@Nullable InboxResponse.InboxItems inboxItems) {
        this.inboxItem = inboxItems;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // A snapshot of the field taken after the lock is released. If it is null, every value
        // below keeps its default.
        InboxResponse.InboxItems landscape = this.inboxItem;
        String detailsPostCategory = null;
        long detailsPostCreatedTime = 0;
        String detailsPostDescription = null;
        boolean detailsPostReadFlag = false;
        String detailsPostTitle = null;
        boolean detailsPostNewFlag = false;
        // With a null item, category, description and title stay null, the created time stays 0
        // and both flags stay false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (landscape != null) {
                detailsPostCategory = landscape.getPostCategory();
                detailsPostCreatedTime = landscape.getPostCreatedTime();
                detailsPostDescription = landscape.getPostDescription();
                detailsPostReadFlag = landscape.isPostReadFlag();
                detailsPostTitle = landscape.getPostTitle();
                detailsPostNewFlag = landscape.isPostIsNew();
            }
        }

        String detailsPostTime = null;
        int detailsPostTitleVisibility = 0;
        Drawable detailsPostAvatar = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                // getTimeAgo runs even for a null item, receiving a time of 0.
                detailsPostTime = DateUtils2.getTimeAgo(detailsPostCreatedTime, false);
            }
            boolean isDetailsPostReadFlagDrawableRepresentationInt = false;
            detailsPostAvatar = null;
            if ((dirtyFlags & 0x3L) != 0) {
                isDetailsPostReadFlagDrawableRepresentationInt = detailsPostReadFlag;
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= isDetailsPostReadFlagDrawableRepresentationInt ? 0x20L : 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= detailsPostNewFlag ? 0x8L : 0x4L;
            }


            // pick the read or unread ticks drawable
            detailsPostAvatar = ViewDataBinding.getDrawableFromResource(this.avatarView, isDetailsPostReadFlagDrawableRepresentationInt ? R.drawable.read_ticks : R.drawable.unread_ticks);

            // The new flag controls titleText: true gives VISIBLE and false gives GONE.
            detailsPostTitleVisibility = detailsPostNewFlag ? View.VISIBLE : View.GONE;
        }

        // apply values to views
        if ((dirtyFlags & 0x3L) != 0) {
            this.avatarView.setImageDrawable(detailsPostAvatar);

            this.titleText.setVisibility(detailsPostTitleVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, detailsPostTime);
            TextViewBindingAdapter.setText(this.timeText, detailsPostCategory);
            TextViewBindingAdapter.setText(this.statusText, detailsPostDescription);
            TextViewBindingAdapter.setText(this.amountText, detailsPostTitle);

        }

    }

    /**
     * No observable fields are registered, so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        return false;
    }
}
