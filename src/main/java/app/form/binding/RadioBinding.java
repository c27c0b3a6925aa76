/*
 * Declares the views of the radio-choice row and the element slot its subclass fills, as an
 * abstract ViewDataBinding. Its constructor only forwards the binding setup and stores the five
 * views.
 */
package app.form.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormRadioElement;
import com.whygraphics.multilineradiogroup.MultiLineRadioGroup;

public abstract class RadioBinding extends ViewDataBinding {

    /**
     * The subclass reads this on each rebind, and it is null until an element is set.
     */
    protected EzFormRadioElement mElement;

    public final TextView titleText;
    public final ConstraintLayout container;
    public final TextView subtitleText;
    public final MultiLineRadioGroup radioGroup;
    public final TextView hintText;

    protected RadioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ConstraintLayout container
        , TextView subtitleText
        , MultiLineRadioGroup radioGroup
        , TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
        this.radioGroup = radioGroup;
        this.hintText = hintText;
    }
}
