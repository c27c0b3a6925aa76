/*
 * Keeps the lead card's five texts and its action button as public final fields, set once by the
 * protected constructor. It also holds a protected view model, which subclasses supply through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.LeadDetailViewModel;

/**
 * Base binding for lead_sales_about_item: a lead card with name, status, detail, follow-up and
 * rejected-reason texts and an action button, driven by LeadDetailViewModel.
 */
public abstract class LeadSalesAboutItemBinding extends ViewDataBinding {

    // views
    public final TextView rejectedReasonView;
    public final TextView followUpView;
    public final TextView detailView;
    public final TextView statusView;
    public final TextView nameView;
    public final Button actionButton;
    // variables
    protected LeadDetailViewModel viewModel;

    /**
     * The label view is taken second but not stored, yet its place still counts when the arguments
     * are passed.
     */
    protected LeadSalesAboutItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView rejectedReasonView
        , TextView label
        , TextView followUpView
        , TextView detailView
        , TextView statusView
        , TextView nameView
        , Button actionButton
    ) {
        // ViewDataBinding gets the component, root and field count before any view is kept.
        super(bindingComponent, root, localFieldCount);
        this.rejectedReasonView = rejectedReasonView;
        this.followUpView = followUpView;
        this.detailView = detailView;
        this.statusView = statusView;
        this.nameView = nameView;
        this.actionButton = actionButton;
    }

    /**
     * Each concrete binding implements storing the model; this class never assigns viewModel
     * itself.
     */
    public abstract void setViewModel(LeadDetailViewModel viewModel);
}
