package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvovex.partnerapp.views.HomeLeadCountTable;

/**
 * Home screen; the add-lead button and the three home cards are included layouts, each held as a
 * nested binding rather than a plain view.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    // views
    public final CardViewBinding addLeadButton;
    public final HomeLeadCountTable leadCountTable;
    public final RelativeLayout mainLayout;
    public final CardView crossSellCard;
    public final LinearLayout chartLayout;
    public final CardBinding homeCardOne;
    public final CardBinding homeCardTwo;
    public final CardBinding homeCardThree;
    public final LinearLayout actionsLayout;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Positional parameters: the implementation passes its casts in this order, so they cannot be
     * reordered on one side only.
     */
    protected HomeFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , CardViewBinding addLeadButton
        , HomeLeadCountTable leadCountTable
        , RelativeLayout mainLayout
        , CardView crossSellCard
        , LinearLayout chartLayout
        , CardBinding homeCardOne
        , CardBinding homeCardTwo
        , CardBinding homeCardThree
        , LinearLayout completeKycLayout
        , LinearLayout actionsLayout
        , SwipeRefreshLayout swipeRefresh
        ) {
        super(bindingComponent, root, localFieldCount);
        this.addLeadButton = addLeadButton;
        setContainedBinding(this.addLeadButton);
        this.leadCountTable = leadCountTable;
        this.mainLayout = mainLayout;
        this.crossSellCard = crossSellCard;
        this.chartLayout = chartLayout;
        this.homeCardOne = homeCardOne;
        setContainedBinding(this.homeCardOne);
        this.homeCardTwo = homeCardTwo;
        setContainedBinding(this.homeCardTwo);
        this.homeCardThree = homeCardThree;
        setContainedBinding(this.homeCardThree);
        this.actionsLayout = actionsLayout;
        this.swipeRefresh = swipeRefresh;
    }
}
