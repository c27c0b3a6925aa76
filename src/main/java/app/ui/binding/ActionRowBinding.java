/*
 * Binds four values (a title, a subtitle, a description and a highlight flag) onto a button and
 * two text views inside a constraint layout. Each setter stores its value in an inherited field,
 * ORs one bit into dirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object's lock and updates only the views whose bits were set. The view array
 * comes from mapBindings in the public constructor, and the private constructor ends by marking
 * everything dirty so the first pass writes every view.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvovex.adanicap_josh.R;

public class ActionRowBinding extends ButtonTextBinding {

    /**
     * Null means no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views found by id rather than by binding tag; the divider goes to slot 4 of the bindings
     * array, which the private constructor passes on as a plain View.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    // views that have an id but no bound expression
    static {
        viewsWithIds.put(R.id.divider, 4);
    }

    /**
     * Bits: 0x1 title, 0x2 subtitle, 0x4 description, 0x8 highlighted, 0x10 everything. The -1
     * start keeps every bit set until the constructor's invalidateAll replaces it with 0x10.
     */
    private long dirtyFlags = -1L;


    @NonNull
    private final ConstraintLayout rootLayout;


    public ActionRowBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The array has 5 slots: 0 is the root layout, 1 and 2 the text views, 3 the button and 4
        // the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type throws ClassCastException. For id 32, a null value throws
        // NullPointerException when unboxed to boolean. Unknown ids return false.
        boolean variableSet = true;

        if (8 == variableId) {
            setTitle((String) variable);
        } else if (15 == variableId) {
            setSubtitle((String) variable);
        } else if (10 == variableId) {
            setDescription((String) variable);
        } else if (32 == variableId) {
            setHighlighted((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The subtitle is stored in messageText; bit 0x2 later drives both the text and the visibility
     * of cancelText.
     */
    public void setSubtitle(@Nullable String subtitle) {
        this.messageText = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * The description is stored in titleText; bit 0x4 only sets the text of okText, never its
     * visibility.
     */
    public void setDescription(@Nullable String description) {
        this.titleText = description;
        synchronized (this) {
            // set flag to track which field has an update
            dirtyFlags |= 0x4L;
        }
        // notifies that there is an update in data-binding
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This reads under the same lock the setters and executeBindings use to change the flags.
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
            // This assigns instead of ORing. 0x10 falls inside every mask (0x11, 0x12, 0x14,
            // 0x18), so the next pass rewrites all four groups.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private ActionRowBinding(final DataBindingComponent bindingComponent, @NonNull final View root,
                             @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (View) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );

        // Clears the tags that mapBindings used to find these views.
        this.primaryButton.setTag(null);
        this.cancelText.setTag(null);
        this.okText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Attaches this binding to the root view so the library can look it up from the view
        // later.
        setRootTag(root);
        // Runs last, after all fields are assigned, so the first bind sees every view.
        invalidateAll();
    }

    /**
     * The title is stored in buttonLabel; bit 0x1 drives the text and the visibility of
     * primaryButton.
     */
    public void setTitle(@Nullable String title) {
        this.buttonLabel = title;
        synchronized (this) {
            // set flag to track which field has an update
            dirtyFlags |= 0x1L;
        }
        // notifies that there is an update in data-binding
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * The flag is stored in showCloseButton; bit 0x8 drives only the visibility of okText.
     */
    public void setHighlighted(boolean highlighted) {
        this.showCloseButton = highlighted;
        synchronized (this) {
            // set flag to track which field has an update
            dirtyFlags |= 0x8L;
        }
        // notifies that there is an update in data-binding
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        // Copies the flags and zeroes them in one locked step, so a setter that runs during this
        // pass marks a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Field values are read after the lock is released, so each group uses whatever value is
        // current at this point.
        String buttonLabel = this.buttonLabel;
        String messageText = this.messageText;
        String titleText = this.titleText;
        boolean showCloseButton = this.showCloseButton;
        int buttonLabelVisibility = 0;
        int messageTextVisibility = 0;
        int titleTextVisibility = 0;
        // check whether data is empty and set visibility accordingly
        if ((dirtyFlags & 0x11L) != 0) {
            boolean isEmptyButtonLabel = TextUtils.isEmpty(buttonLabel);

            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= isEmptyButtonLabel ? 0x400L : 0x200L;
            }
            buttonLabelVisibility = isEmptyButtonLabel ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x12L) != 0) {
            boolean isEmptyMessage = TextUtils.isEmpty(messageText);

            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= isEmptyMessage ? 0x100L : 0x80L;
            }
            messageTextVisibility = isEmptyMessage ? View.GONE : View.VISIBLE;
        }

        // This has the opposite sense to the empty checks: true shows okText and false sets it to
        // GONE.
        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= showCloseButton ? 0x40L : 0x20L;
            }
            titleTextVisibility = showCloseButton ? View.VISIBLE : View.GONE;
        }

        // apply values to views
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, buttonLabel);

            this.primaryButton.setVisibility(buttonLabelVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.cancelText, messageText);

            this.cancelText.setVisibility(messageTextVisibility);
        }
        // Text and visibility of okText use separate masks, so changing the description does not
        // touch its visibility.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.okText, titleText);

        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.okText.setVisibility(titleTextVisibility);
        }

    }

    /**
     * No observable fields are registered, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        return false;
    }
}
