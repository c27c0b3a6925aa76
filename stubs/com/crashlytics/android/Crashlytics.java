// Stand-in for Crashlytics (Fabric, com.crashlytics.sdk.android:crashlytics), which the registry
// refuses: log(priority, tag, msg) goes to android.util.Log, as Crashlytics.log also did.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void log(int priority, String tag, String msg) {
        // Goes only to logcat; Crashlytics also kept the line for crash reports.
        Log.println(priority, tag, msg);
    }
}
