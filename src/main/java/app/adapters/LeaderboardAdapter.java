/*
 * Lists leaderboard users with one layout per row and no click listener. setUsers creates the list
 * on first use, then replaces its contents and refreshes. getItemCount and getItem read that list.
 */
package app.adapters;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LeaderboardResponse;

import java.util.ArrayList;
import java.util.List;

import app.base.BindingAdapter;

public class LeaderboardAdapter extends BindingAdapter<LeaderboardResponse.User> {
    private static final String TAG = "h";
    private List<LeaderboardResponse.User> users;

    public LeaderboardAdapter() {
        super(null);
    }

    public void setUsers(List<LeaderboardResponse.User> users) {
        // Created on the first call, then reused.
        if(this.users == null)
            this.users = new ArrayList<>();

        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected LeaderboardResponse.User getItem(int i) {
        return users.get(i);
    }

    @Override
    protected int getItemLayout(int i) {
        return R.layout.leaderboard_item_layout;
    }
}
