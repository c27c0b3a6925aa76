/*
 * Base binding for the home screen that keeps a lead-count table, a banner, buttons, three
 * content-card includes, an add-lead include, two linear layouts and a SwipeRefreshLayout as
 * public fields. Several fields are second names for the same object: noLeadsInclude is the
 * addLeadButton binding, and incentivesCard, leaderboardCard and inboxCard are the three card
 * bindings under other names. Each include is registered with setContainedBinding once, through
 * its first field, so a rebind request from the include reaches this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvovex.partnerapp.views.HomeLeadCountTable;

public abstract class HomeFragmentBinding extends ViewDataBinding {
    // views
    public final CardViewBinding addLeadButton;
    public final CardViewBinding noLeadsInclude;
    public final HomeLeadCountTable statisticsView;
    public final RelativeLayout kycBanner;
    public final CardView viewLeadsButton;
    public final LinearLayout noLeadsLayout;
    public final CardBinding2 homeCardOne;
    public final CardBinding2 homeCardTwo;
    public final CardBinding2 homeCardThree;
    public final CardBinding2 incentivesCard;
    public final CardBinding2 leaderboardCard;
    public final CardBinding2 inboxCard;
    public final LinearLayout othersLayout;
    public final LinearLayout actionsLayout;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Each argument fills the field assigned below, not a field of the same name: leadCountTable
     * fills statisticsView, mainLayout fills kycBanner, crossSellCard fills viewLeadsButton,
     * chartLayout fills noLeadsLayout and completeKycLayout fills othersLayout, so callers must
     * match by position.
     */
    protected HomeFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , CardViewBinding addLeadButton
        , HomeLeadCountTable leadCountTable
        , RelativeLayout mainLayout
        , CardView crossSellCard
        , LinearLayout chartLayout
        , CardBinding2 homeCardOne
        , CardBinding2 homeCardTwo
        , CardBinding2 homeCardThree
        , LinearLayout completeKycLayout
        , LinearLayout actionsLayout
        , SwipeRefreshLayout swipeRefresh
        ) {
        super(bindingComponent, root, localFieldCount);
        this.addLeadButton = addLeadButton;
        setContainedBinding(this.addLeadButton);
        this.noLeadsInclude = addLeadButton;
        this.statisticsView = leadCountTable;
        this.kycBanner = mainLayout;
        this.viewLeadsButton = crossSellCard;
        this.noLeadsLayout = chartLayout;
        this.homeCardOne = homeCardOne;
        setContainedBinding(this.homeCardOne);
        this.homeCardTwo = homeCardTwo;
        setContainedBinding(this.homeCardTwo);
        this.homeCardThree = homeCardThree;
        setContainedBinding(this.homeCardThree);
        // The cards in layout order: incentives, leaderboard, inbox.
        this.incentivesCard = homeCardTwo;
        this.leaderboardCard = homeCardThree;
        this.inboxCard = homeCardOne;
        this.othersLayout = completeKycLayout;
        this.actionsLayout = actionsLayout;
        this.swipeRefresh = swipeRefresh;
    }
}
