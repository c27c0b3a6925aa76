/*
 * Binds the user-creation screen to a single submitting flag and keeps an included toolbar binding
 * in step with it. setSubmitting sets bit 2, a toolbar change sets bit 1 and invalidateAll sets
 * bit 4. executeBindings clears the flags under the lock and, when bit 2 or bit 4 was set, picks
 * the button text and shows or hides the checkbox and both texts. Every pass ends by running the
 * toolbar's own pending bindings. hasPendingBindings and invalidateAll also reach into the
 * toolbar, so the two bindings are checked and invalidated together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.adanicap_josh.R;

public class CreateUserBinding extends CreateUserBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    static {
        // The array has 8 slots. The base_toolbar layout is included into the root at slot 5, and
        // the recycler view and progress bar are found by id at slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"base_toolbar"}, new int[]{5}, new int[]{R.layout.base_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_user_recycler_view, 6);
        sViewsWithIds.put(R.id.progressbar, 7);
    }

    public CreateUserBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only this id is handled; any other id returns false. A null value fails the unboxing
        // when setSubmitting is called.
        if (35 == variableId) {
            setSubmitting((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Local field 0 is the included toolbar. Changes from any other local field are ignored and
     * return false.
     */
    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        if (i != 0) {
            return false;
        }
        return onChangeToolbar((ToolbarBaseBinding2) o, i1);
    }


    /**
     * Reports pending work while this binding has dirty bits or the toolbar has unflushed changes
     * of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 4 lies in mask 6, so the next pass rewrites the button and the three views. The
        // toolbar is invalidated too so that both bindings start fresh.
        synchronized (this) {
            dirtyFlags = 4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }


    private CreateUserBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 1 as the local field count because the toolbar is the one observed child. Slot 0
        // is the root FrameLayout and slots 1 to 4 are the checkbox, the texts and the button.
        super(bindingComponent, view, 1, (RecyclerView) bindings[6], (ToolbarBaseBinding2) bindings[5], (Button) bindings[4], (ProgressBar) bindings[7], (AppCompatCheckBox) bindings[1], (TextView) bindings[3], (TextView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton.setTag(null);
        this.checkBox.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setSubmitting(boolean submitting) {
        this.submitting = submitting;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Marks bit 1 only. That bit is outside mask 6, so a toolbar change reruns executeBindings
     * without touching the button or the visibilities.
     */
    private boolean onChangeToolbar(ToolbarBaseBinding2 ToolbarBaseBinding2, int fieldId) {
        // field id 0 covers every property of the included toolbar
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean submitting = this.submitting;
        String submitButtonText = null;
        int visibility = 0;
        // Mask 6 covers the submitting bit and the invalidate bit. When neither is set, the text
        // and visibility locals keep their defaults and are not applied.
        long submitting_ = dirtyFlags & 6L;
        if (submitting_ != 0) {
            if (submitting_ != 0) {
                if (submitting) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }

            // The text comes from the button's own resources: R.string.submit while submitting,
            // R.string.proceed otherwise.
            if (submitting) {
                submitButtonText = submitButton.getResources().getString(R.string.submit);
            } else {
                submitButtonText = submitButton.getResources().getString(R.string.proceed);
            }

            // While submitting, the checkbox and both texts become GONE (8); otherwise they stay
            // VISIBLE (0). For example, setSubmitting(true) gives flags 2, and 2 & 6 is nonzero,
            // so the button gets the submit string and all three views are hidden.
            if (submitting) {
                visibility = 8;
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(submitButton, submitButtonText);
            checkBox.setVisibility(visibility);
            firstText.setVisibility(visibility);
            secondText.setVisibility(visibility);
        }

        // Runs after this binding's own views are set and on every pass, even if only bit 1 was
        // dirty.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
