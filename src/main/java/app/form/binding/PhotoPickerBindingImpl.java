/*
 * Binds an EzFormPhotoPickerElement to its row. setElement stores the element and flags it, and
 * executeBindings writes the display label and hint into their text views, pads the container and
 * ties errorText's visibility to the element's visibility ObservableBoolean. That observable is
 * registered as local field 0, so its changes return through onFieldChange and refresh only
 * errorText. mDirtyFlags, guarded by this, uses 0x1 for visibility, 0x4 for the element and 0x8
 * for a full rebind.
 */
package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.drawable.BR;
import app.drawable.DimenResources;
import app.drawable.ViewIds;

import com.zaldeza.dynamicform.models.EzFormElement;
import com.zaldeza.dynamicform.models.EzFormPhotoPickerElement;
import com.zaldeza.dynamicform.presenters.PhotoPresenter;
import com.zaldeza.dynamicform.views.PhotoPicker;

public class PhotoPickerBindingImpl extends AbstractPhotoPickerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.zaldeza_picker, 4);
    }

    public PhotoPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private PhotoPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (PhotoPicker) bindings[4]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Only the tagged views have their tags cleared here; the picker, found by id, keeps its
        // tag. invalidateAll then requests the first pass.
        this.label.setTag(null);
        this.container.setTag(null);
        this.errorText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 still runs every block of executeBindings, including the
                // padding, which no other bit triggers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false. A value of the wrong class for presenter or element fails its
        // cast.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((PhotoPresenter) variable);
        }
        else if (BR.element == variableId) {
            setElement((EzFormPhotoPickerElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(PhotoPresenter Presenter) {
    }
    public void setElement(EzFormPhotoPickerElement Element) {
        this.mElement = Element;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the label, hint and display label, and
            // re-register the new element's visibility observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean object, int fieldId) {
        // Only whole-object notifications set bit 0x1. Returning true tells the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so flags raised during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EzFormElement element = mElement;

        boolean elementLabelNotNull = false;
        String elementHint = null;
        boolean classAndroidDatabindingViewDataBindingSafeUnboxElementVisibilityElementVisibilityGet = false;
        boolean elementHintNotNull = false;
        String elementDisplayLabel = null;
        ObservableBoolean elementVisibility = null;
        String elementLabel = null;

        if ((dirtyFlags & 0xdL) != 0) {


            // With a null element the label and hint texts are null and both visibility flags stay
            // false.
            if((dirtyFlags & 0xcL) != 0) {
                if (element != null) {
                    // read element.displayLabel
                    elementDisplayLabel = element.getDisplayLabel();
                    // read element.hint
                    elementHint = element.hint;
                    // read element.label
                    elementLabel = element.label;
                }
                if(elementLabel != null) {
                    // read element.label != null
                    elementLabelNotNull = true;
                }
                if(elementHint != null) {
                    // read element.hint != null
                    elementHintNotNull = true;
                }
            }


                if (element != null) {
                    // read element.visibility
                    elementVisibility = element.visibility;
                }
                // Because registration is redone on each element change, errorText tracks the
                // visibility of whichever element is currently bound.
                updateRegistration(0, elementVisibility);


                if (elementVisibility != null) {
                    // read element.visibility.get()
                    classAndroidDatabindingViewDataBindingSafeUnboxElementVisibilityElementVisibilityGet = elementVisibility.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The label shows the display label and is visible only when element.label is non-null.
            // hintText shows element.hint, and its visibility depends on element.hint.
            TextViewBindingAdapter.setText(this.label, elementDisplayLabel);
            BindingAdapters.setVisibility(this.label, elementLabelNotNull);
            TextViewBindingAdapter.setText(this.hintText, elementHint);
            BindingAdapters.setVisibility(this.hintText, elementHintNotNull);
        }
        // This runs only on a full rebind (0x8), not when the element alone changes.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setBottomPadding(this.container, this.container.getResources().getDimension(DimenResources.zaldeza_widget_padding_but_top));
        }
        // Example: a visibility notification alone gives mask 0x1, which skips the 0xc text block
        // but reaches this block and updates errorText.
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setVisibility(this.errorText, classAndroidDatabindingViewDataBindingSafeUnboxElementVisibilityElementVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
