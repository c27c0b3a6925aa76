/*
 * Binds a screen made of a toolbar include, a profile picture, a terms checkbox with its texts and
 * link, a button and a progress bar; only the title text receives data. setTextValue, or
 * setVariable with id 38, stores the string, sets bit 2 and requests a rebind. executeBindings
 * then copies the string into titleView and runs the toolbar include. The toolbar is observed in
 * slot 0 and sets bit 1, while invalidateAll sets bit 4 and invalidates the toolbar too.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvovex.adanicap_josh.R;

public class WelcomeBinding extends CheckboxFormBinding {
    /**
     * 10 slots: 0 is the FrameLayout root, 1 is the title text, 2 is the toolbar included under
     * the root, and 3 to 9 are the views with ids listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"base_toolbar"}, new int[]{2}, new int[]{R.layout.base_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.profile_pic, 3);
        sViewsWithIds.put(R.id.welcome, 4);
        sViewsWithIds.put(R.id.terms_check, 5);
        sViewsWithIds.put(R.id.terms_text, 6);
        sViewsWithIds.put(R.id.terms_link, 7);
        sViewsWithIds.put(R.id.lets_go_button, 8);
        sViewsWithIds.put(R.id.progressbar, 9);
    }

    public WelcomeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private boolean onChangeActionInclude(ToolbarBaseBinding2 toolbarBaseBinding2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.textValue;
        // 6 is bit 2 or bit 4: a new text or a full refresh sets the title, while a toolbar-only
        // change (bit 1) skips it.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
        // The toolbar runs its own pending bindings on every pass.
        ViewDataBinding.executeBindingsOn(this.actionInclude);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar change counts as pending here too.
        return this.actionInclude.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // No observer sets bit 4, so it marks a full refresh, and it still passes mask 6.
            this.mDirtyFlags = 4;
        }
        this.actionInclude.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeActionInclude((ToolbarBaseBinding2) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 38 is refused; a non-String value fails the cast.
        if (38 != variableId) {
            return false;
        }
        setTextValue((String) variable);
        return true;
    }

    @Override // CheckboxFormBinding
    public void setTextValue(String str) {
        this.textValue = str;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    private WelcomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the single observed slot, the toolbar include; the views are picked from the
        // mapped array by slot index.
        super(bindingComponent, view, 1, (Button) bindings[8], (TextView) bindings[1], (ImageView) bindings[3], (ProgressBar) bindings[9], (AppCompatCheckBox) bindings[5], (TextView) bindings[7], (TextView) bindings[6], (ToolbarBaseBinding2) bindings[2], (TextView) bindings[4]);
        // invalidateAll below replaces this all-bits start with 4.
        this.mDirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        // Clears the tag on the title view, which, like the root, is found by its binding tag
        // rather than by id.
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
