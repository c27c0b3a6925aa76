/*
 * Abstract binding for an invite screen that exposes a share button, four text views and an
 * included toolbar binding, and carries one InviteFriendResponse variable whose setter a subclass
 * supplies. The constructor receives eight views and keeps six; the icon and root layout are not
 * stored.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class InviteFriendBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button shareButton;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final app.ui.binding.AbstractIconLayoutBinding toolbar;
    @NonNull
    public final android.widget.TextView messageText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView linkText;
    // variables
    protected com.lorvovex.partnerapp.api.response.InviteFriendResponse mInviteFriend;

    protected InviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button shareButton
            , android.widget.TextView titleText
            , app.ui.binding.AbstractIconLayoutBinding toolbar
            , android.widget.ImageView icon
            , android.widget.TextView messageText
            , android.widget.TextView countText
            , android.widget.TextView linkText
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareButton = shareButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
        // Registers the included toolbar binding as contained in this one, so the toolbar is tied
        // to this binding as its parent.
        setContainedBinding(this.toolbar);
        this.messageText = messageText;
        this.countText = countText;
        this.linkText = linkText;
    }

    @Nullable
    public com.lorvovex.partnerapp.api.response.InviteFriendResponse getInviteFriend() {
        // Returns what a subclass last stored in mInviteFriend, or null if nothing has been stored
        // yet.
        return mInviteFriend;
    }

    public abstract void setInviteFriend(@Nullable com.lorvovex.partnerapp.api.response.InviteFriendResponse InviteFriend);
}
