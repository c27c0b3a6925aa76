/*
 * Abstract holder for the views and the bound element that DropDownElementBinding fills. The
 * constructor passes root and the local field count to ViewDataBinding and stores five views in
 * public final fields.
 */
package app.form.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormDropDownElement;

/**
 * Base class for DropDownElementBinding
 */
public abstract class DropDownElementBindingBase extends ViewDataBinding {

    // bound data
    protected EzFormDropDownElement element;

    /**
     * Each field is public and final, so callers reach the views directly; each is assigned once
     * from the constructor arguments.
     */
    public final TextView hintText;
    public final ConstraintLayout container;
    public final TextView statusText;
    public final AppCompatSpinner spinner;
    public final TextView labelText;

    protected DropDownElementBindingBase(final Object bindingComponent, final View root,
                                         final int localFieldCount, final ConstraintLayout body,
                                         final TextView hintText,
                                         final ConstraintLayout container,
                                         final TextView statusText,
                                         final AppCompatSpinner spinner,
                                         final TextView labelText) {
        // localFieldCount is the number of observables a subclass may register;
        // DropDownElementBinding passes 1, for element.visibility.
        super(bindingComponent, root, localFieldCount);
        this.hintText = hintText;
        this.container = container;
        this.statusText = statusText;
        this.spinner = spinner;
        this.labelText = labelText;
    }
}
