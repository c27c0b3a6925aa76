// Stand-in for firebase-analytics (com.google.firebase:firebase-analytics), which the registry
// refuses: logged events are kept in memory (getEvents) and written to logcat; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;
    private final List<Pair<String, Bundle>> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            // Any name is kept here; Firebase drops events whose names run past 40 characters or
            // use a reserved prefix.
            events.add(new Pair<>(name, params));
        }
        Log.i("FA", "Logging event: " + name + " " + params);
    }

    public List<Pair<String, Bundle>> getEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
