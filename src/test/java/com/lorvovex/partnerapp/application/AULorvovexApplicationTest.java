/*
 * Exercises start-up jobs of AULorvovexApplication, the class Robolectric creates from the
 * manifest. The first test drives the resend of pending leads with connectivity-change broadcasts:
 * once with no server listening, then with a started and signed-in test backend, polling the main
 * looper until the stored list is empty. The second test checks that Logger output is appended to
 * the device log file used for uploads.
 */
package com.lorvovex.partnerapp.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.common.Logger;
import app.common.NetworkState;
import app.common.prefs.PrefsManager;
import app.storage.LocalDataCache;

import com.lorvovex.partnerapp.api.response.LoginResponse;

import devicelog.DeviceLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.TestBackend;

import java.io.File;
import java.nio.file.Files;

/** Jobs the Application sets up at start (it is the manifest's Application here). */
@RunWith(RobolectricTestRunner.class)
public class AULorvovexApplicationTest {

    /** A pending lead leaves the list only once the server took it; a send that fails keeps it. */
    @Test
    public void pendingLeadsAreSentWhenConnectivityComesBack() throws Exception {
        AULorvovexApplication app = (AULorvovexApplication) RuntimeEnvironment.getApplication();
        LoginResponse login = new LoginResponse();
        login.id = "7";
        login.token = "tok";
        // A stored login lets the resend run as an authenticated user.
        LocalDataCache.saveLoginResponse(login);
        String pending = "[{\"name\":\"Asha\",\"product_id\":\"hl\"},{\"name\":\"Ravi\",\"product_id\":\"pl\"}]";
        // Two pending leads, stored as JSON under the key the cache reads.
        PrefsManager.putString("pending_leads", pending);
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");

        app.sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the first broadcast both leads are still listed; they leave the list only
        // once a server accepts them.
        assertEquals(2, LocalDataCache.getPendingLeads().size());

        // No server answers: both sends fail and both leads stay.
        app.sendBroadcast(change);
        // About one second, 40 rounds of 25 ms, for the failing sends to finish on background
        // threads and post back.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The network is still reported as up, so both leads stayed because their sends failed,
        // not because sending was skipped.
        assertTrue(NetworkState.getNetworkState().get());
        assertEquals(2, LocalDataCache.getPendingLeads().size());

        BackendServer server = TestBackend.start();
        try {
            TestBackend.signIn(server, "9000000020");
            // Stores the two leads again, so this attempt starts from the same list as before.
            PrefsManager.putString("pending_leads", pending);
            app.sendBroadcast(change);
            // Polls for at most 30 seconds, 1200 rounds of 25 ms, and stops early once the list is
            // empty.
            for (int i = 0; i < 1200 && !LocalDataCache.getPendingLeads().isEmpty(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(LocalDataCache.getPendingLeads().isEmpty());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            TestBackend.stop(server);
        }
    }

    @Test
    public void logLinesAreKeptInTheDeviceLogForUpload() throws Exception {
        Logger.logError("Test", "upload me");

        File logFile = DeviceLog.getLogFile(RuntimeEnvironment.getApplication(), true);
        // Reads the whole file and searches for the message anywhere in it, so any prefix the
        // logger adds does not matter.
        assertTrue(new String(Files.readAllBytes(logFile.toPath())).contains("upload me"));
    }
}
