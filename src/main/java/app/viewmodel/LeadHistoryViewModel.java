/*
 * Loads and formats a lead's history. setLead and setAssignedType choose what fetchHistory
 * requests, and the caller stores the result with setHistory. getLeadHistory then turns it into
 * dated display rows. Assigned history is sorted newest first and carries per-field comments;
 * referred history keeps the order received and has no comments.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.response.HistoryResponse;
import com.lorvovex.partnerapp.api.response.LeadsList;
import com.lorvovex.partnerapp.models.LeadHistory;
import com.lorvovex.partnerapp.models.LeadHistoryItem;
import app.common.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class LeadHistoryViewModel extends ViewModel {

    private LeadsList.LeadDetail lead;

    private HistoryResponse history;

    private String historyType;

    private static final String TAG = "g";

    public void setLead(LeadsList.LeadDetail lead) {
        this.lead = lead;
    }

    public void setAssignedType(boolean assignedType) {
        this.historyType = assignedType ? "assign" : "refer";
    }

    /**
     * Returns null instead of LiveData when no lead is set, so callers must check before
     * observing.
     */
    public LiveData<Resource<HistoryResponse>> fetchHistory() {
        if (lead == null) {
            Logger.logError(TAG, "Not fetching history as the id is null.");
            return null;
        }
        return PartnerApi.fetchHistory(lead.leadId, historyType);
    }

    public void setHistory(HistoryResponse history) {
        this.history = history;
    }

    /**
     * The assigned argument is read on its own, not from setAssignedType; setHistory must already
     * hold a matching response, since both branches read it directly.
     */
    public LeadHistory getLeadHistory(boolean assigned) {
        LeadHistory leadHistory = new LeadHistory();
        leadHistory.isAssignedType = assigned;
        leadHistory.itemList.addAll(buildHistoryItems(assigned));
        return leadHistory;
    }

    private List<LeadHistoryItem> buildHistoryItems(boolean assignType) {
        List<LeadHistoryItem> list = new ArrayList<>();
        // Formatters use the default locale, so month names and AM/PM follow the device; one
        // Calendar is reused for every row.
        SimpleDateFormat format_Date = new SimpleDateFormat("MMMM dd, yy", Locale.getDefault());
        SimpleDateFormat normalTimeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        SimpleDateFormat fullTimeFormat = new SimpleDateFormat("MMM dd yyyy, hh:mm a", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        if (assignType) {
            // Sorts updateData in place, newest first: times 100, 300, 200 become 300, 200, 100,
            // so the stored history is reordered too.
            Collections.sort(history.updateData, new Comparator<HistoryResponse.AssignedLeadHistoryElement>() {
                @Override
                public int compare(HistoryResponse.AssignedLeadHistoryElement o1, HistoryResponse.AssignedLeadHistoryElement o2) {
                    return Long.compare(o2.time, o1.time);
                }
            });
            for (HistoryResponse.AssignedLeadHistoryElement item : history.updateData) {
                LeadHistoryItem leadHistoryItem = new LeadHistoryItem();
                calendar.setTimeInMillis(item.time);
                leadHistoryItem.date = format_Date.format(calendar.getTime());
                leadHistoryItem.time = normalTimeFormat.format(calendar.getTime());
                leadHistoryItem.status = item.actionBy + " : " + item.action;
                StringBuilder comment = new StringBuilder();
                List<HistoryResponse.AssignedHistoryAction> actionList = item.data;
                for (int count = 0; count < actionList.size(); count++) {
                    HistoryResponse.AssignedHistoryAction action = actionList.get(count);
                    comment.append(action.fieldName);
                    comment.append("\n");
                    comment.append(formatValue(action, fullTimeFormat));
                    // Fields are separated by a blank line, with none after the last: two actions
                    // give name, value, blank line, name, value.
                    if (count != (actionList.size() - 1)) {
                        comment.append("\n\n");
                    }
                }

                String comment_string = comment.toString();
                // An item with no actions leaves the builder empty, and that is stored as null
                // rather than an empty comment.
                leadHistoryItem.comment = (TextUtils.isEmpty(comment_string) ? null : comment_string);
                list.add(leadHistoryItem);
            }
        } else {
            for (HistoryResponse.CrossLeadHistoryElement item : history.actionData) {
                LeadHistoryItem leadHistoryItem = new LeadHistoryItem();
                calendar.setTimeInMillis(item.time);
                leadHistoryItem.date = format_Date.format(calendar.getTime());
                leadHistoryItem.time = normalTimeFormat.format(calendar.getTime());
                leadHistoryItem.status = item.actionBy + "\n" + item.action;
                list.add(leadHistoryItem);
            }
        }
        Logger.logInfo(TAG, "History list is prepared with size " + list.size());
        return list;
    }

    /**
     * Only a valueType of exactly "datetime" is reformatted, by reading the value as epoch
     * milliseconds; a non-numeric value makes Long.parseLong throw NumberFormatException.
     */
    private String formatValue(HistoryResponse.AssignedHistoryAction item, SimpleDateFormat timeFormat) {
        if (item.valueType == null || !item.valueType.equals("datetime")) {
            return item.fieldValue;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(item.fieldValue));
        return timeFormat.format(calendar.getTime());
    }
}
