/*
 * Abstract base binding for a lead summary row. It keeps four text views and an image view in
 * final fields, storing the icon argument as mapButton, and it leaves setting the view model to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.LeadDetailViewModel;

public abstract class LeadSummaryBaseBinding extends ViewDataBinding {
    /**
     * Subclasses receive the view model only through setViewModel.
     */
    protected LeadDetailViewModel viewModel;
    public final TextView nameText;
    public final TextView valueText;
    public final TextView statusText;
    public final TextView dateText;
    public final ImageView mapButton;
    protected LeadSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , TextView labelText
        , TextView valueText
        , TextView statusText
        , TextView dateText
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.mapButton = icon;
    }
    public abstract void setViewModel(LeadDetailViewModel viewModel);
}
