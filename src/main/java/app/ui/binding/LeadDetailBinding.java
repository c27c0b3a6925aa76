/*
 * Defines an abstract binding for a lead detail layout made of eight TextViews, with a protected
 * field for a LeadsList.LeadDetail value. The protected constructor stores each TextView in the
 * public final field of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvovex.partnerapp.api.response.LeadsList;

public abstract class LeadDetailBinding extends ViewDataBinding {

    // views
    public final TextView amountView;
    public final TextView emailView;
    public final TextView phoneView;
    public final TextView notesView;
    public final TextView dateView;
    public final TextView nameView;
    public final TextView sourceView;
    public final TextView statusView;
    // variables
    protected LeadsList.LeadDetail  leadDetail;

    /**
     * Arguments map one to one onto fields in this exact order; all eight share a type, so a
     * mix-up still compiles.
     */
    protected LeadDetailBinding(Object bindingComponent, View root, int localFieldCount
        , TextView amountView
        , TextView emailView
        , TextView phoneView
        , TextView notesView
        , TextView dateView
        , TextView nameView
        , TextView sourceView
        , TextView statusView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.amountView = amountView;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.notesView = notesView;
        this.dateView = dateView;
        this.nameView = nameView;
        this.sourceView = sourceView;
        this.statusView = statusView;
    }
}
