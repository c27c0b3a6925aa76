/*
 * Turns a lead into an analytics parameter Bundle carrying its status id and label. A null lead
 * gives an empty Bundle.
 */
package app.analytics;

import android.os.Bundle;

import com.lorvovex.partnerapp.api.response.LeadsList;

public class LeadAnalyticsBundle {

    public static Bundle createLeadBundle(LeadsList.LeadDetail lead) {
        Bundle params = new Bundle();
        if (lead != null) {
            params.putString("lead_status_id", lead.statusId);
            params.putString("lead_status_name", lead.statusLabel);
        }
        return params;
    }

}
