/*
 * Abstract data-binding base for a date-time field built on ZaldeZaPastPicker, keeping final
 * references to its label, container, error text and picker, plus the element a subclass binds.
 * The constructor passes the binding component, root and observed-field count to ViewDataBinding
 * before storing the views.
 */
package app.form.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormDateTimePickerElement;
import com.zaldeza.dynamicform.views.ZaldeZaPastPicker;

public abstract class AbstractPastPickerBinding extends ViewDataBinding {
    protected EzFormDateTimePickerElement element;
    public final TextView label;
    public final ConstraintLayout container;
    public final TextView errorText;
    public final ZaldeZaPastPicker picker;

    protected AbstractPastPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label
        , ConstraintLayout container
        , TextView errorText
        , ZaldeZaPastPicker picker
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.container = container;
        this.errorText = errorText;
        this.picker = picker;
    }

}
