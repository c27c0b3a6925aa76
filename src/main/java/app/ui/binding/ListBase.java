/*
 * Abstract binding base for a list screen whose toolbar is an included AbstractFilterBinding. Only
 * that toolbar is stored, and setContainedBinding registers it as a child of this binding. The
 * protected viewModel and position fields are left for subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.filter.FilterDialog;

public abstract class ListBase extends ViewDataBinding {

    public final AbstractFilterBinding toolbar;

    protected ListBase(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , AbstractFilterBinding toolbar
            , RecyclerView recyclerView
            , LinearLayout container
            , ImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.setContainedBinding(this.toolbar);
    }

    @Nullable
    protected FilterDialog viewModel;

    protected int position;
}
