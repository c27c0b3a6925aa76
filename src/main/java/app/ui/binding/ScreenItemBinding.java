/*
 * Binds one LoginResponse.ScreenItem to a layout with an image, a title and a description.
 * setScreenItem stores the item, marks bit 1 and requests a rebind, and invalidateAll marks bit 2.
 * When either bit is set, executeBindings reads the item's fields and pushes them to the views.
 * The root LinearLayout is kept privately, and the other three views come from the base class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvovex.partnerapp.api.response.LoginResponse;

public class ScreenItemBinding extends OnboardingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout container;

    /**
     * Starts with every bit set, so the first executeBindings sees mask 3 as dirty and binds even
     * before any item is set.
     */
    private long mDirtyFlags = -1;

    public ScreenItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private ScreenItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.imageView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 20 is accepted, and its value is cast to LoginResponse.ScreenItem. Any other id
        // returns false.
        if (20 == variableId) {
            this.setScreenItem((LoginResponse.ScreenItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setScreenItem(@Nullable LoginResponse.ScreenItem screenItem) {
        // The field is written before the flag, so the pass triggered by requestRebind reads the
        // new item.
        this.screenItem = screenItem;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginResponse.ScreenItem screenItemLocal = this.screenItem;
        String screenItemImageLocationUrl = null;
        String screenItemTitle = null;
        String screenItemDescription = null;

        if ((dirtyFlags & 3) != 0) {

            // A null item leaves all three strings null, so the image helper gets a null url and
            // both texts get null.
            if (screenItemLocal != null) {
                // read screenItem.title
                screenItemTitle = screenItemLocal.title;
                // read screenItem.imageLocationUrl
                screenItemImageLocationUrl = screenItemLocal.imageLocationUrl;
                // read screenItem.description
                screenItemDescription = screenItemLocal.description;
            }
        }
        // Example: after setScreenItem the flags are 1, and after invalidateAll they are 2. Either
        // way the value ANDed with 3 is nonzero, so the image and both texts are reapplied.
        if ((dirtyFlags & 3) != 0) {
            LoginResponse.ScreenItem.setImageResource(this.imageView, screenItemImageLocationUrl);
            TextViewBindingAdapter.setText(this.titleView, screenItemTitle);
            TextViewBindingAdapter.setText(this.descriptionView, screenItemDescription);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
