/*
 * Base binding for the help contacts screen, holding an included toolbar binding, the contacts
 * RecyclerView and a progress bar as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractHelpContactsBinding extends ViewDataBinding {
    @NonNull
    public final IconContainerBinding toolbar;
    @NonNull
    public final RecyclerView contactsList;
    @NonNull
    public final ProgressBar progressBar;

    protected AbstractHelpContactsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       IconContainerBinding toolbar, RecyclerView contactsList, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Links the included toolbar as a child, so its rebind requests go through this binding.
        // It depends on the field being assigned on the line above.
        setContainedBinding(this.toolbar);
        this.contactsList = contactsList;
        this.progressBar = progressBar;
    }
}
