/*
 * Base binding for an inbox row that exposes a CardView, two ImageViews, a ShimmerFrameLayout and
 * five TextViews. It also declares an inboxItem layout variable of type InboxResponse.InboxItems.
 * The variable is protected so a subclass can set and apply it; nothing in this class reads it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorvovex.partnerapp.api.response.InboxResponse;

public abstract class InboxItemBinding extends ViewDataBinding {
    // views
    public final CardView itemCard;
    public final ImageView iconView;
    public final ImageView avatarView;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView statusText;
    public final TextView amountText;
    // variables
    protected InboxResponse.InboxItems inboxItem;

    /**
     * localFieldCount goes to the parent, which sizes its table of observed objects by it; each of
     * the nine views is then stored in the field of the same name.
     */
    protected InboxItemBinding(Object bindingComponent, View root, int localFieldCount
        , CardView itemCard
        , ImageView iconView
        , ImageView avatarView
        , ShimmerFrameLayout shimmerLayout
        , TextView titleText
        , TextView subtitleText
        , TextView timeText
        , TextView statusText
        , TextView amountText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.itemCard = itemCard;
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.amountText = amountText;
    }
}
