package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.LeadDetailViewModel;

/**
 * Base binding for the lead's requirement card: five value texts, each beside its label, filled
 * from a LeadDetailViewModel.
 */
public abstract class LeadDetailAboutRequirementItemBaseBinding extends ViewDataBinding {

    // views
    public final TextView customerProfileText;
    public final TextView incomeProfileText;
    public final TextView incomeRangeText;
    public final TextView loanAmountText;
    public final TextView ltvText;
    // variables
    protected LeadDetailViewModel mLoanProfile;

    protected LeadDetailAboutRequirementItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView customerProfileText
        , TextView customerProfileLabel
        , TextView incomeProfileText
        , TextView incomeProfileLabel
        , TextView incomeRangeText
        , TextView incomeRangeLabel
        , TextView loanLabel
        , TextView loanAmountText
        , TextView ltvText
        , TextView ltvLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.customerProfileText = customerProfileText;
        this.incomeProfileText = incomeProfileText;
        this.incomeRangeText = incomeRangeText;
        this.loanAmountText = loanAmountText;
        this.ltvText = ltvText;
    }

    public abstract void setLoanProfile(LeadDetailViewModel loanProfile);
}
