/*
 * Binds four values, a title, subtitle, description and a divider flag, onto a ConstraintLayout
 * row. Each setter stores its value, sets one bit in dirtyFlags, notifies its property id and
 * requests a rebind. executeBindings later takes the flags under the lock and writes only the
 * views whose bits are set. The title fills actionButton and hides it when empty, subtitle and
 * description fill the two text views, and the flag sets the description view's visibility.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;

public class ContactDetailBindingImpl extends ContactBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Puts the divider's view id at slot 4 of the bindings array; slot 0 and slots 1 to 3 are
        // located through tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x10. Bits:
     * 0x1 title, 0x2 subtitle, 0x4 description, 0x8 divider flag, 0x10 full refresh.
     */
    private long dirtyFlags = -1L;

    public ContactDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ContactDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[4]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.actionButton.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 8, 37, 10 and 32 match the ids each setter passes to notifyPropertyChanged; any
        // other id returns false so the caller knows it was not taken.
        if (8 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (37 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else if (10 == variableId) {
            setDescription((java.lang.String) variable);
        } else if (32 == variableId) {
            setShowDivider((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public void setDescription(@Nullable java.lang.String Description) {
        this.description = Description;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setShowDivider(boolean showDivider) {
        // The flag is kept in the inherited enabled field, which executeBindings reads back as
        // showDivider.
        this.enabled = showDivider;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        java.lang.String description = this.description;
        int titleGoneIf = 0;
        int desGoneIf = 0;
        boolean showDivider = this.enabled;
        boolean titleEmptyTitle = false;
        // Mask 0x11 is the title bit or the full-refresh bit. Example: title null or "" makes
        // isEmpty true, so titleGoneIf becomes GONE; a title of "Call" gives VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {
            // the title view is hidden when the title is empty
            titleEmptyTitle = android.text.TextUtils.isEmpty(title);
            if ((dirtyFlags & 0x11L) != 0) {
                if (titleEmptyTitle) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            titleGoneIf = titleEmptyTitle ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x18 is the divider bit or full refresh; with showDivider false, desGoneIf is GONE.
        if ((dirtyFlags & 0x18L) != 0) {
            // the description view is shown only with showDivider set
            if ((dirtyFlags & 0x18L) != 0) {
                if (showDivider) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            desGoneIf = showDivider ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, title);
            this.actionButton.setVisibility(titleGoneIf);
        }
        // Masks 0x12 and 0x14 pair the subtitle and description bits with full refresh, so each
        // text view is rewritten only when its own value changed.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, subtitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, description);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.secondaryText.setVisibility(desGoneIf);
        }
    }
}
