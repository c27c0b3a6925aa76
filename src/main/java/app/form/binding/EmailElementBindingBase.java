/*
 * Abstract holder for an email element's five views in public final fields, plus the bound
 * EzFormEmailElement that a subclass sets.
 */
package app.form.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormEmailElement;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EmailElementBindingBase extends ViewDataBinding {

    // bound data
    protected EzFormEmailElement element;

    public final TextView hintText;
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;
    public final ConstraintLayout container;
    public final TextView errorText;

    protected EmailElementBindingBase(final Object bindingComponent, final View root,
                                      final int localFieldCount, final TextView label_1,
                                      final TextInputEditText input_1,
                                      final TextInputLayout inputLayout_1,
                                      final ConstraintLayout container_1,
                                      final TextView errorText_1) {
        // localFieldCount goes straight to ViewDataBinding. The label_1 argument is stored as
        // hintText, and each other field takes the argument of matching name.
        super(bindingComponent, root, localFieldCount);
        this.hintText = label_1;
        this.input = input_1;
        this.inputLayout = inputLayout_1;
        this.container = container_1;
        this.errorText = errorText_1;
    }
}
