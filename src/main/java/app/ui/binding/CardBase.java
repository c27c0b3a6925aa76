/*
 * Base binding for a card layout. The constructor passes the root and field count to
 * ViewDataBinding and stores only the CardView, dropping the subtitle, title and icon views it
 * receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBase extends ViewDataBinding {

    @NonNull
    public final CardView card;

    protected CardBase(Object bindingComponent, View root, int localFieldCount
            , CardView card
            , TextView subtitleView
            , TextView titleView
            , ImageView iconView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
    }
}
