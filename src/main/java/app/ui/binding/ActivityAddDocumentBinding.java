/*
 * Adds no views, fields or behaviour; the constructor passes every argument to BankKycBindingBase
 * unchanged and in the same order: toolbar, bank card, bank docs, bank info card, bank title, KYC
 * card, KYC docs, KYC title, progress bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The type AddDocumentActivity binds activity_add_document as; the views are BankKycBindingBase's.
 */
public abstract class ActivityAddDocumentBinding extends BankKycBindingBase {
    protected ActivityAddDocumentBinding(Object bindingComponent, View root, int localFieldCount,
                                         ToolbarBaseBinding2 toolbarBase, CardView bankCard,
                                         RecyclerView bankDocs, ConstraintLayout bankInfoCard,
                                         TextView bankTitle, CardView kycCard, RecyclerView kycDocs,
                                         TextView kycTitle, ProgressBar progressBar) {
        // A subclass must supply the views in this order; swapping two arguments of the same type
        // would compile but bind the wrong view.
        super(bindingComponent, root, localFieldCount, toolbarBase, bankCard, bankDocs, bankInfoCard,
                bankTitle, kycCard, kycDocs, kycTitle, progressBar);
    }
}
