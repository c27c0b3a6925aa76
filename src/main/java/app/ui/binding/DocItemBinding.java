/*
 * Binds one document row to a ProfileResponse.DocItem and a ProfileDocPresenter. setItem and
 * setViewModel store their value, set a dirty bit and request a rebind, and executeBindings later
 * copies the item's title, subtitle and verified state into the views. Bit 1 marks the presenter,
 * bit 2 the item and bit 4 a full invalidation. The upload button's listener is an
 * ItemClickListener built around this binding, and onItemClick forwards the clicked view and the
 * current item to the presenter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.ProfileResponse;

import app.ui.filter.ProfileDocPresenter;
import app.ui.listeners.ItemClickListener;

public class DocItemBinding extends DocumentItemBinding implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the border view is found by id, in slot 5. The other slots are tagged views, and
        // the constructor clears their tags.
        sViewsWithIds.put(R.id.doc_border, 5);
    }

    @NonNull
    private final ConstraintLayout container;
    @Nullable
    private final View.OnClickListener callback;

    private long mDirtyFlags = -1;

    public DocItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DocItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (View) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
        );
        this.upload.setTag(null);
        this.name.setTag(null);
        this.status.setTag(null);
        this.thumbnail.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        // The callback is created before invalidateAll, so it is set before any rebind that call
        // requests can attach it to the upload button.
        this.callback = new ItemClickListener(this, 1);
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
            // Sets only bit 4. Because executeBindings tests both bit 4 and mask 6, a full
            // invalidation reattaches the click callback and also refreshes every text and the
            // thumbnail.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 takes the presenter and id 31 the item. Any other id returns false and leaves the
        // binding unchanged.
        switch (variableId) {
            case 2: {
                setViewModel((ProfileDocPresenter) variable);
                return true;
            }
            case 31: {
                setItem((ProfileResponse.DocItem) variable);
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable ProfileDocPresenter documentViewModel) {

        this.documentViewModel = documentViewModel;
        synchronized (this) {
            // Bit 1 is outside both mask 6 and mask 4, so changing the presenter alone rebinds no
            // views. onItemClick reads the field at click time instead.
            mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setItem(@Nullable ProfileResponse.DocItem docItem) {
        this.documentItem = docItem;
        synchronized (this) {
            // Bit 2 falls within mask 6, so a new item refreshes the texts and thumbnail on the
            // next executeBindings.
            mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so bits set by a setter called
            // during binding are kept for the pass its requestRebind schedules.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String documentItemSubtitle = null;
        ProfileResponse.DocItem documentItemLocal = this.documentItem;
        String documentItemTitle = null;
        boolean documentItemVerified = false;
        String documentItemVerifiedEditDocItemVerifiedAddUploadResourcesGetString = null;
        int documentItemVerifiedDocItemVerifiedIMGONE8 = 0;

        if ((dirtyFlags & 6) != 0) {

            // A null item leaves verified false and both strings null, so the row gets the add
            // label, null name and status texts, and a hidden thumbnail.
            if (documentItemLocal != null) {
                // read documentItem.subtitle
                documentItemSubtitle = documentItemLocal.subtitle;
                // read documentItem.verified
                documentItemVerified = documentItemLocal.verified;
                // read documentItem.title
                documentItemTitle = documentItemLocal.title;
            }
            if ((dirtyFlags & 6) != 0) {
                if (documentItemVerified) {
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                }
            }

            // read (documentItem.verified) ? @string/edit : @string/add
            documentItemVerifiedEditDocItemVerifiedAddUploadResourcesGetString = (documentItemVerified) ? upload.getResources().getString(R.string.edit) : upload.getResources().getString(R.string.add);
            // read (documentItem.verified) ? View.VISIBLE : View.GONE
            documentItemVerifiedDocItemVerifiedIMGONE8 = (documentItemVerified) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 4) != 0) {

            this.upload.setOnClickListener(callback);
        }
        // Example: an item with verified true gives the upload button the edit string and makes
        // the thumbnail VISIBLE. An item with verified false gives the add string and GONE.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.upload, documentItemVerifiedEditDocItemVerifiedAddUploadResourcesGetString);
            TextViewBindingAdapter.setText(this.name, documentItemSubtitle);
            TextViewBindingAdapter.setText(this.status, documentItemTitle);
            this.thumbnail.setVisibility(documentItemVerifiedDocItemVerifiedIMGONE8);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        ProfileDocPresenter documentViewModel = this.documentViewModel;
        ProfileResponse.DocItem documentItem = this.documentItem;
        boolean documentViewModelJavaLangObjectNull = (documentViewModel) != (null);
        // Without a presenter the click is ignored. The item is passed on as is and may be null.
        if (documentViewModelJavaLangObjectNull) {
            documentViewModel.openDocument(v, documentItem);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
