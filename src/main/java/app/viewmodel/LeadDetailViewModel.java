/*
 * Backs a lead detail screen. init publishes the lead through a MainThreadLiveData, records
 * whether it is assignable, and decides whether to offer a follow-up quick action. init must run
 * before any getter is used, since it creates the LiveData and the flag. setDetailText is a static
 * label formatter for a TextView.
 */
package app.viewmodel;

import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

import com.lorvovex.partnerapp.api.response.LeadsList;
import app.base.MainThreadLiveData;
import app.common.LeadUtils;
import app.common.Logger;

import java.util.ArrayList;
import java.util.Calendar;

public class LeadDetailViewModel extends ViewModel {

    private MainThreadLiveData<LeadsList.LeadDetail> leadDetailLiveData;

    private String remark;

    private boolean showFollowUp;

    private boolean showSubStates;

    private boolean assignable;

    private ObservableBoolean followUpQuickAction;

    private static final String TAG = "k";

    public void init(LeadsList.LeadDetail lead, boolean isAssignable, ArrayList<LeadsList.SubStates> subStates) {
        // Created before checkFollowUp, which may set it; reversing these steps would leave it
        // null there.
        this.followUpQuickAction = new ObservableBoolean(false);
        this.leadDetailLiveData = new MainThreadLiveData<>();
        leadDetailLiveData.setValue(lead);
        this.assignable = isAssignable;
        checkFollowUp(lead);
    }

    public MainThreadLiveData<LeadsList.LeadDetail> getLeadDetail() {
        return leadDetailLiveData;
    }

    public String getRemark() {
        return remark;
    }

    public boolean isAssignable() {
        return assignable;
    }

    public boolean isShowFollowUp() {
        return showFollowUp;
    }

    public boolean isShowSubStates() {
        return showSubStates;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private void checkFollowUp(LeadsList.LeadDetail detail) {
        if (detail == null) {
            Logger.logError(TAG, "Something is wrong. No lead details.");
            return;
        }

        // Follow-ups are offered only for status types with followAllowed set; an unknown status
        // id returns null and skips it too.
        LeadsList.StatusType type = LeadUtils.findStatusType(detail.statusId);
        if (type == null || !type.followAllowed) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(detail.followTime);
        Calendar currentTime = Calendar.getInstance();
        long currentTimeInMillis = System.currentTimeMillis();
        currentTime.setTimeInMillis(currentTimeInMillis);

        // Same as comparing now with followTime in milliseconds. A followTime 60000 ms ahead logs
        // a delta of 60000 and turns the quick action on; a past time leaves it false.
        if (currentTime.before(calendar)) {
            Logger.logInfo(TAG, "Showing follow up quick action. delta : " + (detail.followTime - currentTimeInMillis));
            followUpQuickAction.set(true);
        } else {
            Logger.logInfo(TAG, "Follow up time has been passed.");
        }
    }

    /**
     * Example: title "Status", holder "Open" and subHolder "Due soon" give "Status (Open)" with
     * "Due soon" on the next line; null parts are left out.
     */
    public static void setDetailText(TextView view, String title, String holder, String subHolder) {
        String value = title;
        if (holder != null) {
            value += " (" + holder + ")";
        }

        if (subHolder != null) {
            value += "\n" + subHolder;
        }

        view.setText(value);
    }
}
