/*
 * Base binding for a leaderboard row that exposes a divider and text views for rank, name and
 * score. It declares a protected user variable of type LeaderboardResponse.User, which a subclass
 * sets and applies; this class only stores the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.lorvovex.partnerapp.api.response.LeaderboardResponse;

public abstract class LeaderboardItemBinding extends ViewDataBinding {
    // views
    public final View divider;
    public final TextView rankText;
    public final TextView nameText;
    public final TextView scoreText;
    // variables
    protected LeaderboardResponse.User user;

    protected LeaderboardItemBinding(Object bindingComponent, View root, int localFieldCount
        , Barrier barrier
        , View divider
        , TextView rankText
        , TextView nameText
        , TextView scoreText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.rankText = rankText;
        this.nameText = nameText;
        this.scoreText = scoreText;
    }
}
