/*
 * Photo picker row holder: the PhotoPicker view found by zaldeza_picker is kept in a public field,
 * and bind runs the base binding, which hands this holder to the presenter, before calling
 * bindElement.
 */
package app.forms.holder;

import androidx.databinding.ViewDataBinding;

import app.drawable.ViewIds;

import com.zaldeza.dynamicform.models.EzFormPhotoPickerElement;
import com.zaldeza.dynamicform.presenters.PhotoPresenter;
import com.zaldeza.dynamicform.views.PhotoPicker;

public class PhotoPickerViewHolder extends BaseElementViewHolder<EzFormPhotoPickerElement, PhotoPresenter> {

    public PhotoPicker photoPicker;

    public PhotoPickerViewHolder(ViewDataBinding binding) {
        super(binding);
        photoPicker = this.itemView.findViewById(ViewIds.zaldeza_picker);
    }

    @Override
    public void bind(EzFormPhotoPickerElement element, PhotoPresenter presenter) {
        super.bind(element, presenter);
        presenter.bindElement(element);
    }

}
