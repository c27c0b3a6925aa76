package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Card with an icon, a title and a subtitle, and no bound variables.
 */
public abstract class CardBinding2 extends ViewDataBinding {

    // views
    @NonNull public final androidx.cardview.widget.CardView cardView;
    @NonNull public final android.widget.ImageView iconView;
    @NonNull public final android.widget.TextView titleView;
    @NonNull public final android.widget.TextView subtitleView;

    /**
     * Parameters map one to one, in this order, onto cardView, iconView, titleView and
     * subtitleView.
     */
    protected CardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardportfolio
        , android.widget.ImageView cardicon
        , android.widget.TextView cardtitle
        , android.widget.TextView cardssubtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardportfolio;
        this.iconView = cardicon;
        this.titleView = cardtitle;
        this.subtitleView = cardssubtitle;
    }
}
