/*
 * Declares the view handles and element slot for the additional-info row as an abstract
 * ViewDataBinding. A subclass finds the views in the inflated layout, passes them to this
 * constructor and fills mElement when an element is bound.
 */
package app.form.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormAdditionalInfoElement;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AdditionalInfoBinding extends ViewDataBinding {

    /**
     * The subclass reads this element on each rebind. It is protected so the subclass can store
     * and read it, and it stays null until an element is set.
     */
    protected EzFormAdditionalInfoElement mElement;

    public final TextInputLayout inputLayout;
    public final TextView titleText;
    public final ConstraintLayout contentContainer;
    public final TextView helperText;
    public final TextView valueText;

    protected AdditionalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputLayout inputLayout
        , TextView titleText
        , ConstraintLayout contentContainer
        , TextView helperText
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.contentContainer = contentContainer;
        this.helperText = helperText;
        this.valueText = valueText;
    }
}
