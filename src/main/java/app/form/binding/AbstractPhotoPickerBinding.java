/*
 * Abstract data-binding base for a photo-picker field that stores final references to its label,
 * container, error text and hint text, with the bound element kept in a protected field for
 * subclasses. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding, then assigns the four views.
 */
package app.form.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormPhotoPickerElement;
import com.zaldeza.dynamicform.views.PhotoPicker;

public abstract class AbstractPhotoPickerBinding extends ViewDataBinding {
    protected EzFormPhotoPickerElement mElement;
    public final TextView label;
    public final ConstraintLayout container;
    public final TextView errorText;
    public final TextView hintText;

    protected AbstractPhotoPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PhotoPicker picker
        , TextView label
        , ConstraintLayout container
        , TextView errorText
        , TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.container = container;
        this.errorText = errorText;
        this.hintText = hintText;
    }

}
