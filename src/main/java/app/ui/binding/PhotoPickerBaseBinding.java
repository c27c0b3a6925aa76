/*
 * Abstract binding for a photo picker row that keeps a photo-count text view and the picker view.
 * It also has protected fields that subclasses fill with a label, a SearchInputHandler model, an
 * enabled flag and the list of selected photo strings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvovex.partnerapp.views.PhotoPickerViewOnly;

import app.ui.filter.SearchInputHandler;

import java.util.List;

public abstract class PhotoPickerBaseBinding extends ViewDataBinding {

    public final TextView photoCountText;

    public final PhotoPickerViewOnly photoPicker;

    protected String label;

    protected SearchInputHandler photoPickerModel;

    protected boolean enabled;

    protected List<String> selectedPhotos;

    protected PhotoPickerBaseBinding(Object bindingComponent, View view, int localFieldId, View divider, TextView photoCountText, PhotoPickerViewOnly photoPicker) {
        super(bindingComponent, view, localFieldId);
        // Only these two views are kept as fields of the base class.
        this.photoCountText = photoCountText;
        this.photoPicker = photoPicker;
    }
}
