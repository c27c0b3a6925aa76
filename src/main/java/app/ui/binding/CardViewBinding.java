package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds only the card view and binds no variables.
 */
public abstract class CardViewBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView addLeadButton;
    public final androidx.cardview.widget.CardView addFirstLeadButton;

    protected CardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLeadButton = cardView;
        // The home screen reads the same card under this name where it is the empty-state button.
        this.addFirstLeadButton = cardView;
    }

}
