/*
 * Sends Firebase Analytics events through one lazily created, shared FirebaseAnalytics instance.
 * Both overloads go through the same getter, so the first event logged creates the instance.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorvovex.partnerapp.application.AULorvovexApplication;

public class AnalyticsLogger {

    /**
     * Shared by every call once created; it stays null until the first event is logged.
     */
    private static FirebaseAnalytics analytics;

    /**
     * Created lazily, so AULorvovexApplication.instance must be set before the first event is
     * logged.
     */
    private static FirebaseAnalytics getAnalytics() {
        if(analytics == null) {
            analytics = FirebaseAnalytics.getInstance(AULorvovexApplication.instance);
        }
        return analytics;
    }

    public static void logEvent(String event) {
        // An empty Bundle is passed instead of null, so the event is logged with no parameters.
        Bundle params = new Bundle();
        getAnalytics().logEvent(event, params);
    }

    public static void logEvent(String event, Bundle params) {
        getAnalytics().logEvent(event, params);
    }
}
