/*
 * Fills an invite screen from one InviteFriendResponse: the referrer code, display title and
 * message body go into three text views, and an included toolbar binding is rebound alongside.
 * setInviteFriend stores the response and marks bit 2; the toolbar is observed as local field 0
 * and marks bit 1 when it reports a change. executeBindings snapshots and clears the flags,
 * recomputes the texts only when bit 2 or the full-invalidate bit 4 is set, and always ends by
 * executing the toolbar's bindings. invalidateAll and hasPendingBindings also reach into the
 * toolbar, so the two behave as one binding.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.InviteFriendResponse;

public class InviteFriendBindingImpl extends InviteFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    static {
        // Nine slots match the size given to mapBindings; the include tagged invite_friend_toolbar
        // inside the root (slot 0) is bound as its own binding and stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
                0, new String[]{"invite_friend_toolbar"},
                new int[]{4},
                new int[]{R.layout.invite_friend_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invite_image, 5);
        sViewsWithIds.put(R.id.referrer_code_wrapper, 6);
        sViewsWithIds.put(R.id.invite_copy_code_bt, 7);
        sViewsWithIds.put(R.id.bt_invite_friend, 8);
    }

    // dirty bits: 1 = toolbar, 2 = inviteFriend, 4 = everything; the higher bits record which text was chosen
    private long mDirtyFlags = -1L;

    public InviteFriendBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private InviteFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, used for the toolbar at local field
        // 0.
        super(bindingComponent, root, 1
                , (Button) bindings[8]
                , (TextView) bindings[7]
                , (AbstractIconLayoutBinding) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[6]
        );
        this.messageText.setTag(null);
        this.countText.setTag(null);
        this.linkText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone stands for everything; invalidating the toolbar too makes a full rebind
            // redraw the included layout.
            mDirtyFlags = 4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 18 is the only accepted id; any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (18 == variableId) {
            setInviteFriend((InviteFriendResponse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInviteFriend(@Nullable InviteFriendResponse InviteFriend) {
        // The field is assigned before the dirty bit is set, so the rebind that follows reads the
        // new response.
        this.mInviteFriend = InviteFriend;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((AbstractIconLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(AbstractIconLayoutBinding Toolbar, int fieldId) {
        // Only fieldId 0 dirties this binding; any other field id from the toolbar is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidStringInviteFriendMessageBody = null;
        String androidStringInviteFriendTitle = null;
        InviteFriendResponse inviteFriendObject = this.mInviteFriend;
        String stringValueOfInviteFriendDisplayMessageBody = null;
        String stringValueOfInviteFriendDisplayTitle = null;
        String stringValueOfInviteFriendReferrerCode = null;
        boolean stringUtilsIsEmptyInviteFriendDisplayMessageBody = false;
        boolean stringUtilsIsEmptyInviteFriendDisplayTitle = false;

        // Mask 6 is bit 2 or bit 4, so a change reported by the toolbar alone (bit 1) skips all
        // text work.
        if ((dirtyFlags & 6L) != 0) {
            // With no response all three strings stay null, so both emptiness checks below are
            // true, the default resources are used and countText is set to null.
            if (inviteFriendObject != null) {
                // read invite_friend.getDisplayMessageBody()
                stringValueOfInviteFriendDisplayMessageBody = inviteFriendObject.getDisplayMessageBody();
                // read invite_friend.getReferrerCode()
                stringValueOfInviteFriendReferrerCode = inviteFriendObject.getReferrerCode();
                // read invite_friend.getDisplayTitle()
                stringValueOfInviteFriendDisplayTitle = inviteFriendObject.getDisplayTitle();
            }
            // read TextUtils.isEmpty(invite_friend.getDisplayMessageBody())
            stringUtilsIsEmptyInviteFriendDisplayMessageBody = TextUtils.isEmpty(stringValueOfInviteFriendDisplayMessageBody);
            // read TextUtils.isEmpty(invite_friend.getDisplayTitle())
            stringUtilsIsEmptyInviteFriendDisplayTitle = TextUtils.isEmpty(stringValueOfInviteFriendDisplayTitle);
            if((dirtyFlags & 6L) != 0) {
                if(stringUtilsIsEmptyInviteFriendDisplayMessageBody) {
                    dirtyFlags |= 64L;
                }
                else {
                    dirtyFlags |= 32L;
                }
            }
            if((dirtyFlags & 6L) != 0) {
                if(stringUtilsIsEmptyInviteFriendDisplayTitle) {
                    dirtyFlags |= 16L;
                }
                else {
                    dirtyFlags |= 8L;
                }
            }
        }

        // an empty title or message body falls back to the default string resource
        if ((dirtyFlags & 6L) != 0) {
            // Example: a display title of "" or null takes the invite_friend_title resource, while
            // "Refer now" is shown as is; the message body follows the same rule with
            // invite_friend_message_body.
            if (stringUtilsIsEmptyInviteFriendDisplayTitle) {
                androidStringInviteFriendTitle = linkText.getResources().getString(R.string.invite_friend_title);
            } else {
                androidStringInviteFriendTitle = stringValueOfInviteFriendDisplayTitle;
            }
            if (stringUtilsIsEmptyInviteFriendDisplayMessageBody) {
                androidStringInviteFriendMessageBody = messageText.getResources().getString(R.string.invite_friend_message_body);
            } else {
                androidStringInviteFriendMessageBody = stringValueOfInviteFriendDisplayMessageBody;
            }
        }

        // The three text views are written only when the response or a full invalidate is dirty,
        // so a toolbar-only change leaves them untouched.
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, androidStringInviteFriendMessageBody);
            TextViewBindingAdapter.setText(this.countText, stringValueOfInviteFriendReferrerCode);
            TextViewBindingAdapter.setText(this.linkText, androidStringInviteFriendTitle);
        }
        // Runs on every pass, including one triggered only by bit 1, which is how the toolbar's
        // own changes are applied.
        executeBindingsOn(this.toolbar);
    }
}
