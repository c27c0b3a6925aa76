/*
 * Concrete binding for the about layout. It declares no variables and only coordinates its three
 * included sub-bindings. The constructor maps the view tree into a six-slot array, hands the
 * sub-bindings to the base class and calls invalidateAll. A change in any sub-binding sets that
 * sub-binding's own dirty bit. executeBindings then clears every bit and runs each sub-binding's
 * pending work, so this class keeps no view state of its own.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;

public class AboutBinding extends AboutBaseBinding {

    /**
     * There are six slots: 0 is the root frame, 1 is the linear layout that hosts the includes, 2
     * to 4 are the included bindings and 5 is the progress bar.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray viewIds;

    static {
        includes.setIncludes(1, new String[]{"about_toolbar", "about_app_info", "about_app_update"}, new int[]{2, 3, 4}, new int[]{R.layout.about_toolbar, R.layout.about_app_info, R.layout.about_app_update});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.progressbar, 5);
    }
    // views
    private final FrameLayout frameLayout;
    private final LinearLayout linearLayout;

    /**
     * Bits 0x1, 0x2 and 0x4 mark a change in the toolbar, app info and app update bindings, and
     * invalidateAll sets 0x8. The constructor's call to invalidateAll replaces the -1L start
     * value.
     */
    private long dirtyFlags = -1L;

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three cases that onFieldChange handles, one per
        // included binding.
        super(bindingComponent, root, 3, bindings[2] != null ? (ImageLayoutBase) bindings[2] : null, bindings[3] != null ? (AbstractAppInfoBinding) bindings[3] : null, bindings[4] != null ? (AbstractTextButtonBinding) bindings[4] : null, bindings[5] != null ?

                (ProgressBar) bindings[5] : null);
        frameLayout = (FrameLayout) bindings[0];
        // Clearing the tag removes the marker that was used to find this view while mapping.
        frameLayout.setTag(null);
        linearLayout = (LinearLayout) bindings[1];
        linearLayout.setTag(null);
        setRootTag(root);
        // invalidateAll dereferences all three sub-bindings, so the layout must supply every
        // include by the time this runs.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here; any id is answered with true and nothing is stored.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first, under the lock. The sub-bindings are checked
        // next, because pending work in any of them still needs a pass.
        if (aboutToolbar.hasPendingBindings()) {
            return true;
        }
        if (appInfo.hasPendingBindings()) {
            return true;
        }
        if (appUpdate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        aboutToolbar.invalidateAll();
        appInfo.invalidateAll();
        appUpdate.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAboutToolbar((ImageLayoutBase) object, fieldId);
            case 1:
                return onChangeAppInfo((AbstractAppInfoBinding) object, fieldId);
            case 2:
                return onChangeAppUpdate((AbstractTextButtonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAboutToolbar(ImageLayoutBase AboutToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppInfo(AbstractAppInfoBinding AppInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppUpdate(AbstractTextButtonBinding AppUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Which bit is set makes no difference here: every pass clears all flags and executes
            // all three sub-bindings.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(aboutToolbar);
        ViewDataBinding.executeBindingsOn(appInfo);
        ViewDataBinding.executeBindingsOn(appUpdate);
    }
}
