/*
 * Binds a read-only photo row from four variables, set by id through setVariable or by the typed
 * setters. Each setter stores its value in the base class field, sets its dirty bit, notifies the
 * property and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and updates only the views whose bit, or the full-invalidate bit 0x10, is set. The constructor
 * maps the root and three views, clears their tags and calls invalidateAll so that the first pass
 * writes every view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.views.PhotoPickerViewOnly;

import java.util.List;

import app.common.ItemClickBinder;
import app.ui.filter.SearchInputHandler;

/**
 * Binds a read-only photo row: label (10) into the tagged text, shown only while enabled (32); the
 * photo paths (21) into the picker; a click on a photo passes its path to the handler (2).
 */
public class DvPhotoPickerLayoutBinding extends PhotoPickerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id, into slot 3; the text and the picker come from the
        // layout's binding tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.divider, 3);
    }

    /**
     * Bits are 0x1 label, 0x2 enabled, 0x4 photos, 0x8 handler and 0x10 all.
     */
    private long mDirtyFlags = -1L;

    public DvPhotoPickerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, the text at 1, the picker at 2 and the divider at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DvPhotoPickerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (TextView) bindings[1]
                , (PhotoPickerViewOnly) bindings[2]
        );
        ((View) bindings[0]).setTag(null);
        this.photoCountText.setTag(null);
        this.photoPicker.setTag(null);
        setRootTag(root);
        // The 0x10 bit matches all four masks in executeBindings, so the first pass writes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x10 on its own already selects every branch.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so that callers can tell the variable is not part of this
        // layout; id 32 needs a non-null Boolean, because the value is unboxed for setEnabled.
        if (10 == variableId) {
            setLabel((String) variable);
        } else if (32 == variableId) {
            setEnabled((Boolean) variable);
        } else if (21 == variableId) {
            setSelectedPhotos((List<String>) variable);
        } else if (2 == variableId) {
            setPhotoPickerModel((SearchInputHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // This notifies with the same id that setVariable accepts, then schedules executeBindings
        // to write the changed view.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public void setSelectedPhotos(List<String> selectedPhotos) {
        this.selectedPhotos = selectedPhotos;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setPhotoPickerModel(SearchInputHandler photoPickerModel) {
        this.photoPickerModel = photoPickerModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count is 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass sets its bit for the next pass and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setLabel alone the flags are 0x1; 0x1 & 0x11 is nonzero, so the text is
        // set, while 0x1 & 0x12, 0x14 and 0x18 are all zero, so the other views are untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.photoCountText, label);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // GONE rather than INVISIBLE, so a disabled row's label takes up no space.
            this.photoCountText.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            PhotoPickerViewOnly.setPhotos(this.photoPicker, selectedPhotos);
        }
        // The handler is bound only when it is non-null; setting it back to null skips this call
        // and unbinds nothing here.
        if ((dirtyFlags & 0x18L) != 0 && photoPickerModel != null) {
            ItemClickBinder.bindItemClick(this.photoPicker, photoPickerModel);
        }
    }
}
