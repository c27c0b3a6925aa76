/*
 * Keeps the most recent leaderboard response, handed in by the caller, and turns its referred
 * ranking into a display list. fetchLeaderboard only returns the LiveData from PartnerApi. The
 * observer must pass the loaded data to setLeaderboard before getRankedUsers or isLeaderboardEmpty
 * can give a useful answer. getRankedUsers also records whether the current user appeared in the
 * ranking, which is read back through isSelfFound.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.common.Logger;

import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.LeaderboardResponse;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardViewModel extends ViewModel {

    private static final String TAG = "l";

    /**
     * Null until setLeaderboard is called; getRankedUsers sets flags on the User objects inside it
     * in place.
     */
    private LeaderboardResponse leaderboard;
    private boolean loading;
    /**
     * Set only as a side effect of getRankedUsers, and only on the branch where the current user
     * has an id; otherwise it keeps its previous value.
     */
    private boolean selfFound;

    public void setLeaderboard(LeaderboardResponse leaderboard) {
        this.leaderboard = leaderboard;
    }

    public List<LeaderboardResponse.User> getRankedUsers() {
        if(isLeaderboardEmpty()) {
            Logger.logInfo(TAG, "Leaderboard list is empty");
            return null;
        }
        LeaderboardResponse.Ranking referredRanking = leaderboard.referredRanking;
        List<LeaderboardResponse.User> others = referredRanking.others;
        if (referredRanking.me != null && referredRanking.me.id != null) {
            // Builds a new list with every ranked user flagged topUser and the current user
            // flagged selfUser: others [A, B, C] and me with id D give [A, B, C, D] with D as
            // selfUser, while me with id B gives [A, B, C] with B as selfUser.
            List<LeaderboardResponse.User> rankedUsers =
                    new ArrayList<>();
            selfFound = false;
            for (LeaderboardResponse.User user : others) {
                if (referredRanking.me.id.equals(user.id)) {
                    user.selfUser = true;
                    selfFound = true;
                }
                user.topUser = true;
                rankedUsers.add(user);
            }
            if (!selfFound) {
                referredRanking.me.selfUser = true;
                rankedUsers.add(referredRanking.me);
            }
            return rankedUsers;
        } else {
            Logger.logInfo(TAG, "Logged in user leaderboard data is corrupted");
        }
        // Reached only when me or its id is null: the response's own list is returned with no
        // flags set.
        return others;
    }

    public LiveData<Resource<LeaderboardResponse>> fetchLeaderboard() {
        Logger.logInfo(TAG, "Calling leaderboard api");
        return PartnerApi.leaderboard();
    }

    /**
     * True when the response, its ranking or its others list is null, or when the list has no
     * entries; the size is logged either way.
     */
    public boolean isLeaderboardEmpty() {
        boolean isLeaderboardEmpty = true;
        if(leaderboard != null && leaderboard.referredRanking != null &&
                leaderboard.referredRanking.others != null) {
            if (!leaderboard.referredRanking.others.isEmpty()) {
                isLeaderboardEmpty = false;
            }
        }
        Logger.logInfo(TAG, "Leaderboard list size : " + (isLeaderboardEmpty ? 0 :
                leaderboard.referredRanking.others.size()));
        return isLeaderboardEmpty;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isSelfFound() {
        return selfFound;
    }
}
