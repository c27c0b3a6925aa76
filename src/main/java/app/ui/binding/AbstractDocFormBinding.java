/*
 * Base binding for a document form screen. It exposes the form list, the proceed button, the
 * progress bar and an included toolbar binding as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractDocFormBinding extends ViewDataBinding{
    @NonNull
    public final RecyclerView docForm;
    @NonNull
    public final Button proceedButton;
    @NonNull
    public final ToolbarBaseBinding2 toolbar;
    @NonNull
    public final ProgressBar progressBar;

    protected AbstractDocFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView docForm, Button proceedButton, ToolbarBaseBinding2 toolbar,
                                  ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.docForm = docForm;
        this.proceedButton = proceedButton;
        this.toolbar = toolbar;
        // Registers the toolbar as a child binding, so rebind requests from it are routed through
        // this binding. It must come after the assignment because it reads the field.
        setContainedBinding(this.toolbar);
        this.progressBar = progressBar;
    }
}
