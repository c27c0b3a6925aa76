/*
 * Sets up app-wide services when the process starts, then wires up crash logging and connectivity
 * handling around them. The crash handler and checkPendingUpload share one PrefsManager flag. The
 * handler sets it when a crash is caught, and on the next start checkPendingUpload sees it and
 * calls Logger.sendLogs. A connectivity receiver keeps NetworkState current and calls
 * PartnerApi.bulkUpdatePendingLeads when the network returns for a logged-in user. onCreate also
 * calls that same bulk update once at startup.
 */
package com.lorvovex.partnerapp.application;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.Log;

import app.base.ThemedResources;
import app.common.AppUtils;
import app.common.GsonProvider;
import app.common.Logger;
import app.common.NetworkState;
import app.common.prefs.PrefsManager;

import com.google.firebase.FirebaseApp;
import com.lorvovex.partnerapp.api.HttpApiClient;
import com.lorvovex.partnerapp.api.PartnerApi;

public class AULorvovexApplication extends Application {

    public static final String TAG = AULorvovexApplication.class.getSimpleName();
    /**
     * Assigned inside initServices, so it stays null until onCreate has run.
     */
    public static AULorvovexApplication instance;
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {

        // Belongs to this one receiver instance and is cleared after the first matching broadcast,
        // so that first delivery only records the state.
        boolean firstTime = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
                boolean isConnected = NetworkState.isNetworkConnected();
                Logger.logInfo(TAG, "internet check broadcast received. " + isConnected + " first time : " + firstTime);
                // The shared network state is updated on every matching broadcast, including the
                // first, before the retry decision is made.
                NetworkState.getNetworkState()
                        .set(isConnected);
                // Only retry pending work when connectivity comes back, not on the initial sticky broadcast
                if (isConnected && !firstTime && AppUtils.isLoggedIn()) {
                    PartnerApi.bulkUpdatePendingLeads();
                }
                // Cleared only after the check above, so the retry can never run on the first
                // delivery.
                firstTime = false;
            }
        }
    };

    /**
     * Reads the flag that the crash handler sets, so logs from a crashed run are sent on the next
     * start.
     */
    private void checkPendingUpload() {
        boolean isUploadPending = PrefsManager.getBoolean("s3_upload_started");
        if (isUploadPending) {
            Logger.logInfo(TAG, "Previous upload had failed for some reason, retrying.");
            Logger.sendLogs(this);
        }
    }

    /**
     * Runs first in onCreate, so PrefsManager is initialised before checkPendingUpload and the
     * crash handler read or write it.
     */
    private void initServices() {
        PrefsManager.init(this);
        HttpApiClient.init(this);
        GsonProvider.getGson();
        Logger.initLogger(this);
        AULorvovexApplication.instance = this;
        FirebaseApp.initializeApp(this);
    }

    private void registerConnectivityReceiver() {
        registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    private void installCrashHandler() {
        // The previous default handler is captured before being replaced so the wrapper can pass
        // every crash on to it after flagging.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Logger.logError(TAG, "App crash caught\n" + Log.getStackTraceString(throwable));
                // Flag the logs for upload on the next start
                PrefsManager.putBoolean("s3_upload_started", true);
                // Delegating after the flag is written keeps the platform's normal crash handling;
                // without it the crash would stop here.
                handler.uncaughtException(thread, throwable);
            }
        });
    }

    @Override
    public Resources getResources() {
        // Every resource lookup through the application context goes through the ThemedResources
        // wrapper built from the base resources.
        return ThemedResources.getInstance(super.getResources());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initServices();
        installCrashHandler();
        checkPendingUpload();
        registerConnectivityReceiver();
        // Unlike the receiver, this startup call checks neither connectivity nor login state.
        PartnerApi.bulkUpdatePendingLeads();
        Logger.logInfo(TAG, "Initializing application v: 2.29");
    }
}
