/*
 * Abstract holder for a switch element's views and its two bound variables, element and presenter,
 * which a subclass sets. The constructor passes root and localFieldCount to ViewDataBinding and
 * stores five of its view arguments in public final fields.
 */
package app.form.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormSwitchElement;
import com.zaldeza.dynamicform.presenters.SwitchPresenter;
import com.zaldeza.dynamicform.views.CustomSwitch;

public abstract class SwitchElementBindingBase extends ViewDataBinding {

    // bound data
    protected EzFormSwitchElement element;

    /**
     * Protected like element, so a subclass can store it and read it directly.
     */
    protected SwitchPresenter presenter;

    public final TextView hintText;
    public final ConstraintLayout container;
    public final TextView helperText;
    public final CustomSwitch switchView;
    public final TextView labelText;


    protected SwitchElementBindingBase(final Object bindingComponent, final View root,
                                       final int localFieldCount, final TextView title_text,
                                       final ConstraintLayout container_1,
                                       final TextView subtitle_text,
                                       final CustomSwitch switch_control,
                                       final ConstraintLayout rootLayout,
                                       final TextView helper_text) {
        super(bindingComponent, root, localFieldCount);
        // The fields take the arguments as written: hintText from title_text, helperText from
        // subtitle_text and labelText from helper_text.
        this.hintText = title_text;
        this.container = container_1;
        this.helperText = subtitle_text;
        this.switchView = switch_control;
        this.labelText = helper_text;
    }
}
