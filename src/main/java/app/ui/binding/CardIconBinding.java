package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Only the card becomes a field, as homeMenuButton. The icon argument is not stored.
 */
public abstract class CardIconBinding extends ViewDataBinding {
    @NonNull
    public final CardView homeMenuButton;


    protected CardIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeMenuButton = card;
    }

}
