/*
 * Abstract base binding that holds the toolbar binding and the bank and KYC card, title and list
 * views, and registers the toolbar as a contained binding of this one. The bank info card and the
 * progress bar arrive as constructor arguments but are not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BankKycBindingBase extends ViewDataBinding {

    public final ToolbarBaseBinding2 toolbar;

    public final CardView bankCard;
    public final RecyclerView bankDocList;
    public final TextView bankTitle;
    public final CardView kycCard;
    public final RecyclerView kycDocList;
    public final TextView kycTitle;


    protected BankKycBindingBase(Object bindingComponent, View root, int localFieldCount, ToolbarBaseBinding2 toolbarBase,
                                 CardView bankCard, RecyclerView bankDocs,
                                 ConstraintLayout bankInfoCard, TextView bankTitle,
                                 CardView kycCard, RecyclerView kycDocs, TextView kycTitle,
                                 ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        toolbar = toolbarBase;
        // Registration must follow the assignment because it reads the field. Doing it in the
        // constructor links the toolbar before any subclass starts binding.
        setContainedBinding(this.toolbar);
        this.bankCard = bankCard;
        this.bankDocList = bankDocs;

        this.bankTitle = bankTitle;
        this.kycCard = kycCard;
        this.kycDocList = kycDocs;

        this.kycTitle = kycTitle;
    }

}
