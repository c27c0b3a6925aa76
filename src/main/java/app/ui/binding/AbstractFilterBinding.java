/*
 * Base binding for a filter bar with two tappable layouts inside a card. It keeps the card and
 * both layouts, plus a protected FilterDialog that subclasses set through setFilterData. The
 * labels, icons and divider view are accepted by the constructor but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.filter.FilterDialog;

public abstract class AbstractFilterBinding extends ViewDataBinding{
    @NonNull
    public final CardView filterCard;
    @NonNull
    public final ConstraintLayout filterLayout;
    @NonNull
    public final ConstraintLayout filterTimeLayout;
    /**
     * Null until setFilterData is called. FilterBinding reads it when a layout is tapped.
     */
    protected FilterDialog filterData;

    protected AbstractFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView filter, ImageView filterIcon, TextView filterLabel, TextView timeFilter,
                                    ImageView timeIcon, TextView timeFilterLabel, CardView filterCard,
                                    ConstraintLayout filterLayout, ConstraintLayout filterTimeLayout, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterCard = filterCard;
        this.filterLayout = filterLayout;
        this.filterTimeLayout = filterTimeLayout;
    }

    /**
     * Accepts null, as the annotation states. Implementations decide what a new value triggers.
     */
    public abstract void setFilterData(@Nullable FilterDialog filterData);
}
