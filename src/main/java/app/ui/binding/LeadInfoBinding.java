/*
 * Abstract binding base that keeps five of the ten text views its constructor receives under
 * profile, income, loan and ltv names, next to a bindable LeadDetailViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LeadDetailViewModel;

/**
 * Base holder for five text views and the bindable mLoanProfile.
 */
public abstract class LeadInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView customerProfileText;
    @NonNull
    public final TextView incomeProfileText;
    @NonNull
    public final TextView incomeRangeText;
    @NonNull
    public final TextView loanAmountText;
    @NonNull
    public final TextView ltvText;
    @Bindable
    protected LeadDetailViewModel mLoanProfile;


    protected LeadInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView firstTextRight
        , TextView secondText
        , TextView secondTextRight
        , TextView thirdText
        , TextView thirdTextRight
        , TextView fourthTextLeft
        , TextView fourthText
        , TextView fifthText
        , TextView fifthTextRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only the first to fifth views without a side suffix are kept, in order as customer
        // profile, income profile, income range, loan amount and ltv; the views named Right and
        // fourthTextLeft are dropped.
        this.customerProfileText = firstText;
        this.incomeProfileText = secondText;
        this.incomeRangeText = thirdText;
        this.loanAmountText = fourthText;
        this.ltvText = fifthText;
    }

}
