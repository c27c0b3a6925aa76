/*
 * Concrete search-screen binding that maps its views once and pushes three values into the search
 * input. Each setter stores its value, ORs a bit (loading 0x1, hint 0x2, searchText 0x4) and
 * requests a rebind, while invalidateAll sets 0x8 for a full pass. executeBindings takes and
 * clears the bits and updates only what each bit covers: the hint text, visibility from loading,
 * and input handling from searchText.
 */
package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.drawable.BR;
import app.form.R;

public class SelectionSearchBinding extends SearchToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids fill slots 2 to 4. Slot 0 is the root and slot 1, found by its tag, is
        // the search input, which gives the 5 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.selection_search_toolbar, 3);
        sViewsWithIds.put(R.id.selection_list, 4);
    }
    private long dirtyFlags = -1;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SelectionSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectionSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (AppCompatEditText) bindings[1]
                , (ListView) bindings[4]
                , (Toolbar) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 0x8 is in all three masks, so a full pass sets the hint, the visibility and the
            // input handling at once.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            // The cast unboxes, so a null value throws NullPointerException.
            setLoading((boolean) variable);
        }
        else if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (BR.searchText == variableId) {
            setSearchText((java.lang.String) variable);
        }
        else {
            // Any other id returns false and changes nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    public void setSearchText(String SearchText) {
        this.searchText = SearchText;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.searchText);
        super.requestRebind();
    }
    public void setHint(String Hint1) {
        this.hint = Hint1;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared under the lock; values set during the pass raise bits for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each mask pairs one value's bit with the full-refresh bit 0x8: 0xa for hint, 0x9 for
        // loading, 0xc for searchText. Example: if only setHint ran, the flags are 0x2 and only
        // the hint is set.
        boolean loading = this.loading;
        java.lang.String hint = this.hint;
        java.lang.String searchText = this.searchText;

        if ((dirtyFlags & 0xaL) != 0) {
            this.searchInput.setHint(hint);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setVisibility(this.searchInput, loading);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            InputTypeHelper.applyInputType(this.searchInput, searchText);
        }
    }
}
