/*
 * Defines an abstract binding for a form layout with a submit Button, a check box, three
 * TextViews, a ProgressBar and one included toolbar binding. It also carries a String variable set
 * through setTextValue. The concrete subclass passes the views to the protected constructor in the
 * parameter order, which differs from the field order, so arguments must be matched by name and
 * type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckboxFormBinding extends ViewDataBinding {

    // views
    public final ToolbarBaseBinding2 actionInclude;
    public final Button submitButton;
    public final AppCompatCheckBox agreeCheckBox;
    public final TextView detailView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ProgressBar progressBar;
    // variables
    protected String  textValue;
    /**
     * Implemented by the concrete subclass; textValue above is the protected field available to
     * it.
     */
    public abstract void setTextValue(String textValue);

    /**
     * The parameter list fixes the argument order a subclass must use: submitButton first and
     * actionInclude second to last.
     */
    protected CheckboxFormBinding(Object bindingComponent, View root, int localFieldCount
        , Button submitButton
        , TextView titleView
        , ImageView imageView
        , ProgressBar progressBar
        , AppCompatCheckBox agreeCheckBox
        , TextView subtitleView
        , TextView detailView
        , ToolbarBaseBinding2 actionInclude
        , TextView textView3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.agreeCheckBox = agreeCheckBox;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.actionInclude = actionInclude;
        // actionInclude is the only include and the only field passed to setContainedBinding(...).
        setContainedBinding(this.actionInclude);
    }
}
