/*
 * Holds the seven text views of an assigned lead row as public final fields, set once by the
 * protected constructor from views a concrete binding has already located. It also keeps a lead
 * detail variable for subclasses to read when they bind. ViewDataBinding is given the component,
 * root and observable field count before any view is stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvovex.partnerapp.api.response.LeadsList;

/**
 * Base for an assigned lead row: the text views AssignedLeadItemBinding binds, plus the "new"
 * label, which nothing binds.
 */
public abstract class AssignedLeadItemBaseBinding extends ViewDataBinding {

    // views
    public final TextView cardDate;
    public final TextView cardAddress2;
    public final TextView newText;
    public final TextView cardDetail2;
    public final TextView cardDetail3;
    public final TextView cardDetail4;
    public final TextView cardDetail5;
    // variables
    protected LeadsList.LeadDetail mLeadDetail;

    /**
     * Views arrive in a fixed order, and all of them are TextViews, so swapping two arguments
     * still compiles but puts views into the wrong fields.
     */
    protected AssignedLeadItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView cardDate
        , TextView cardAddress2
        , TextView newText
        , TextView cardDetail2
        , TextView cardDetail3
        , TextView cardDetail4
        , TextView cardDetail5
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardDate = cardDate;
        this.cardAddress2 = cardAddress2;
        this.newText = newText;
        this.cardDetail2 = cardDetail2;
        this.cardDetail3 = cardDetail3;
        this.cardDetail4 = cardDetail4;
        this.cardDetail5 = cardDetail5;
    }
}
