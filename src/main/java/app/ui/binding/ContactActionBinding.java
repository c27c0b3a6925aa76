/*
 * Binds a contact row's title, subtitle, description and phone strings to four text views, and
 * passes the phone string to AppUtils.dialNumber when the action button is clicked. Each setter
 * stores its value in a field of HelpItemBaseBinding2, raises one dirty bit, notifies the matching
 * property id and requests a rebind. executeBindings then snapshots and clears the bits and
 * rewrites only the views whose bits are set. The phone number sits in email and shows in
 * phoneView, and the subtitle shows in emailView. Bit 0x10, set by invalidateAll, rewrites every
 * view and attaches the click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.BaseActivity;
import app.ui.listeners.ItemClickListener;
import app.common.AppUtils;
import com.lorvovex.adanicap_josh.R;

public class ContactActionBinding extends HelpItemBaseBinding2
        implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    static {
        // Only the divider is found by id, at slot 6. The other six slots come from tagged views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider, 6);
    }


    public ContactActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 23, 34, 9 and 24 select title, subtitle, description and phone number, and any other
        // id returns false.
        if (23 == variableId) {
            setTitle((String) variable);
        } else if (34 == variableId) {
            setSubtitle((String) variable);
        } else if (9 == variableId) {
            setDescription((String) variable);
        } else if (24 == variableId) {
            setPhoneNumber((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDescription(@Nullable String description) {

        // The description is kept in the phone field under bit 0x4. executeBindings shows it in
        // descriptionView.
        this.phone = description;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle) {

        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the pending bits instead of adding to them loses nothing, because 0x10 is
            // part of every mask in executeBindings.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int __fieldId, Object object, int fieldId) {
        return false;
    }

    private ContactActionBinding(DataBindingComponent bindingComponent, View menu,
                                 Object[] views) {
        // localFieldCount is 0 because nothing here is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, menu, 0, (Button) views[5], (TextView) views[2], (View) views[6],
                (TextView) views[3], (TextView) views[4], (TextView) views[1]);
        actionButton.setTag(null);
        this.emailView.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.descriptionView.setTag(null);
        this.phoneView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(menu);
        // The listener is created once in the constructor and attached by the first full pass. The
        // id 1 it carries reaches onItemClick, which ignores it.
        radioClickListener = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    private final View.OnClickListener radioClickListener;

    public void setPhoneNumber(@Nullable String phonenumber) {
        this.email = phonenumber;
        synchronized (this) {
            // Bit 0x8 is the only setter bit in phonemask, so a new phone number rewrites
            // phoneView alone.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {

        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then clearing under the lock means a setter called during this pass
            // raises fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;

        String subtitle = this.subtitle;
        String phone = this.phone;

        String phoneNumber = this.email;

        // Each mask is one setter bit plus 0x10. For example, setSubtitle sets 0x2, and 0x12 & 0x2
        // != 0, so only emailView is rewritten.
        long subtitlemask = 0x14L & dirtyFlags;
        // descmask (0x11) guards titleView and subtitlemask (0x14) guards descriptionView.
        long descmask = 0x11L & dirtyFlags;
        long subtitlemask1 = 0x12L & dirtyFlags;
        long phonemask = 0x18L & dirtyFlags;

        if ((dirtyFlags & 0x10L) != 0) {
            // The listener never changes, so it is attached only on a full invalidation.
            this.actionButton.setOnClickListener(radioClickListener);
        }
        if ((subtitlemask1) != 0) {
            TextViewBindingAdapter.setText(this.emailView, subtitle);
        }
        if ((subtitlemask) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, phone);
        }
        if ((phonemask) != 0) {
            TextViewBindingAdapter.setText(this.phoneView, phoneNumber);
        }
        if ((descmask) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final void onItemClick(
            int
                    id,
            View view) {

        // The phone number is read from email at click time, so the latest setPhoneNumber value is
        // used. The cast requires the root view's context to be a BaseActivity.
        String number = email;
        AppUtils.dialNumber(
                ((BaseActivity) getRoot().getContext()),
                number);
    }
}
