/*
 * Opens the profile document screen for a tapped document item, passing its verified flag, schema
 * id, title and tech name to the intent factory. An item that is null or has an empty schema id
 * only logs and shows a toast instead of navigating.
 */
package app.ui.filter;

import android.text.TextUtils;
import android.view.View;

import app.base.BaseActivity;
import app.common.AppUtils;
import app.common.Logger;

import com.lorvovex.partnerapp.api.response.ProfileResponse;
import com.lorvovex.partnerapp.ui.activities.ProfileDocActivity;

public class ProfileDocPresenter {

    private static final String TAG = "d";
    private BaseActivity activity;

    public ProfileDocPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    public void openDocument(View v, ProfileResponse.DocItem docItem) {
        // If schema id is present, navigate to the profileDocActivty
        if (docItem == null || TextUtils.isEmpty(docItem.schemaId)) {
            Logger.logInfo(TAG, "Unable to open profile doc, schemaId is null");
            AppUtils.showToast(activity, "Schema id not found");
        } else {
            Logger.logInfo(TAG, "Navigating to ProfileDocActivity from ProfileActivity through ProfilePresenter, edit mode: " + docItem.verified);
            // The verified flag fills the screen's mode argument, which the log line above calls
            // edit mode.
            activity.startActivity(ProfileDocActivity.Companion.createIntent(activity, docItem.verified, docItem.schemaId, docItem.title, docItem.techName));
        }
    }
}
