package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds only the card view and binds no variables.
 */
public abstract class CardViewBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView addLeadButton;

    protected CardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLeadButton = cardView;
    }

}
