/*
 * Abstract binding that holds the views of a user-creation screen: a list, an included toolbar
 * binding, a submit button, a progress bar, a checkbox and two text views. Subclasses supply
 * setSubmitting to store the submitting flag and refresh the views from it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CreateUserBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final ToolbarBaseBinding2 toolbarBinding;

    public final Button submitButton;

    public final ProgressBar progressBar;

    public final AppCompatCheckBox checkBox;

    public final TextView firstText;

    public final TextView secondText;

    protected boolean submitting;

    protected CreateUserBaseBinding(Object bindingComponent, View view, int localFieldId, RecyclerView recyclerView, ToolbarBaseBinding2 toolbarBinding, Button submitButton, ProgressBar progressBar, AppCompatCheckBox checkBox, TextView firstText, TextView secondText) {
        super(bindingComponent, view, localFieldId);
        this.recyclerView = recyclerView;
        this.toolbarBinding = toolbarBinding;
        // Registers the toolbar as a contained binding of this one, so the framework treats it as
        // part of this binding's hierarchy.
        setContainedBinding(this.toolbarBinding);
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.checkBox = checkBox;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Implementations store the value in submitting and schedule a rebind.
     */
    public abstract void setSubmitting(boolean submitting);

}
