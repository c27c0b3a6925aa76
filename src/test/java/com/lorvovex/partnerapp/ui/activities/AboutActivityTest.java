/*
 * Tests the About screen against a TestBackend server that starts once per class, with each test
 * signing in under its own number. One test caches a home response announcing version 2.30 and
 * checks the update text and a log upload. Another checks that the update button enqueues one
 * download and that recreating the screen leaves the download dialog closed. The third crashes a
 * thread and checks that the next application start uploads the crash. lastUpload finds the newest
 * object the server stored by reading the server's log.
 */
package com.lorvovex.partnerapp.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestBackend.waitFor;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import app.common.GsonProvider;
import app.common.prefs.PrefsManager;
import app.storage.LocalDataCache;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.response.HomeResponse;
import com.lorvovex.partnerapp.application.AULorvovexApplication;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.TestBackend;

/** About as the home menu opens it, and the log upload to the S3 stand-in, on a tap or after a crash. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        TestBackend.stop(server);
    }

    @Test
    public void showsTheServersUpdateStateAndSendsTheLogs() throws Exception {
        TestBackend.signIn(server, "9876500006");
        HomeResponse home = TestBackend.await(PartnerApi.home()).data;
        // The screen reads this version from the cached home response, so overriding it before the
        // screen is built makes it show the update-available text.
        home.maxVersion = "2.30"; // as a server announcing a newer version would
        LocalDataCache.saveHomeResponse(home);

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        assertEquals(about.getString(R.string.app_update_available),
                ((TextView) about.findViewById(R.id.app_update_status)).getText().toString());

        // The upload runs asynchronously, so the test polls for the success toast before it reads
        // what was stored.
        about.findViewById(R.id.send_logs).performClick();
        waitFor(() -> "Sent logs successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(lastUpload().contains("Sending logs"));
    }

    @Test
    public void updateDownloadsTheNewVersionAndARecreatedScreenLeavesNoDialogBehind() throws Exception {
        TestBackend.signIn(server, "9876500016");
        // Only the latest version is set in this cached response, and it is enough for the screen
        // to offer the update button.
        LocalDataCache.saveHomeResponse(GsonProvider.getGson().fromJson("{\"latest_version\":\"2.30\"}", HomeResponse.class));
        // Points the shadowed external storage root at the parent of the public Download
        // directory, so both paths refer to the same location.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("Download").getParentFile().toPath());
        // The write permission is granted before the screen is built, so it is already in place
        // when the button is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup();

        controller.get().findViewById(R.id.update_app_button).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog downloading = ShadowDialog.getLatestDialog();
        DownloadManager downloads = (DownloadManager) controller.get().getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download request was enqueued by the click.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // Recreating destroys the first instance and builds a new one; the dialog captured from
        // the old instance must no longer be showing.
        controller.recreate();
        assertFalse(downloading.isShowing());
    }

    @Test
    public void aCrashIsUploadedAtTheNextStart() throws Exception {
        // The uncaught exception goes to the default uncaught-exception handler on the crashing
        // thread itself, so join returns only after that handler has finished and the flag below
        // is observable.
        Thread crash = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crash.start();
        crash.join();
        assertTrue(PrefsManager.getBoolean("s3_upload_started"));

        ((AULorvovexApplication) RuntimeEnvironment.getApplication()).onCreate();
        waitFor(() -> !PrefsManager.getBoolean("s3_upload_started"));
        assertTrue(lastUpload().contains("App crash caught"));
    }

    /** The object the S3 stand-in stored last. */
    private static String lastUpload() throws Exception {
        // The greedy group takes everything up to the last " (" on a matching log line. The loop
        // keeps the last match, so the newest stored object is the one read.
        Matcher m = Pattern.compile("S3 object stored: (.+) \\(").matcher(
                new String(Files.readAllBytes(server.logFile().toPath()), StandardCharsets.UTF_8));
        String path = null;
        while (m.find()) path = m.group(1);
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }
}
