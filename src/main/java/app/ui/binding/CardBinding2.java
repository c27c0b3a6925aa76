/*
 * Abstract card binding that holds a CardView, an ImageView and two TextViews as public final
 * fields, each filled once from the constructor, and declares no bound variables.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding2 extends ViewDataBinding {

    // views
    @NonNull public final androidx.cardview.widget.CardView cardRoot;
    @NonNull public final android.widget.ImageView cardIcon;
    @NonNull public final android.widget.TextView cardTitle;
    @NonNull public final android.widget.TextView cardSubtitle;

    /**
     * Parameters map one to one, in this order, onto cardRoot, cardIcon, cardTitle and
     * cardSubtitle.
     */
    protected CardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardportfolio
        , android.widget.ImageView cardicon
        , android.widget.TextView cardtitle
        , android.widget.TextView cardssubtitle
    ) {
        // The base constructor must run first; the four final view fields are then assigned
        // exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardportfolio;
        this.cardIcon = cardicon;
        this.cardTitle = cardtitle;
        this.cardSubtitle = cardssubtitle;
    }
}
