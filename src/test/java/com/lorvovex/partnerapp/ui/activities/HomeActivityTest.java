/*
 * Drives the signed-in home screen through a test backend that runs once per class: each test
 * signs a fresh phone number in, seeds any data it needs through the API or the local cache, then
 * opens HomeActivity and waits for its first load to end. The cases cover the statistics and cards
 * with the menu, refresh and logout; an old token being refused and logging the user out; and a
 * minimum version above the app's own, which leads through the upgrade dialog, the download and
 * the install intent. Shared state is the backend server, the cached login and the Picasso
 * provider set up before each test.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.common.AppUtils;
import app.common.GsonProvider;
import app.storage.LocalDataCache;
import app.ui.binding.MainContentBinding;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.response.HomeResponse;
import com.lorvovex.partnerapp.api.response.LoginResponse;
import com.lorvovex.partnerapp.models.AddLead;
import com.squareup.picasso.PicassoProvider;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.BackendServer;
import server.TestBackend;

/** The home screen of a partner signed in on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * JUnit makes a new instance for each test method, so every test gets its own ten-digit number
     * starting with 97. For example, a nanoTime of 123456789012 leaves 56789012, giving
     * "9756789012".
     */
    private final String phone = String.format("97%08d", System.nanoTime() % 100000000L);

    @Before
    public void setUp() {
        // Clears any login left in memory or in the cache by an earlier test, so only this test's
        // signIn counts.
        AppUtils.logoutUser();
        // Picasso takes its context from this provider, so image loads on the home screen need it
        // registered under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Builds the activity through its whole lifecycle, then blocks until the progress bar is
     * hidden, meaning the first home load has finished.
     */
    private static HomeActivity startHome() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> binding(home).progressBar.getVisibility() == View.GONE);
        return home;
    }

    /**
     * The activity's layout is bound with data binding, so the binding is looked up from the root
     * view inside android.R.id.content.
     */
    private static MainContentBinding binding(HomeActivity home) {
        return DataBindingUtil.getBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void homeShowsStatisticsCardsAndMenuRefreshesAndLogsOut() throws Exception {
        TestBackend.signIn(server, phone);
        // One lead is added before the screen opens, so the total count should read "01".
        TestBackend.await(PartnerApi.addLead(GsonProvider.getGson().fromJson("{\"name\":\"Asha\",\"product_id\":\"home_loan\"}", AddLead.class)));
        // Counts the device-details posts already made so the wait below can require exactly one
        // more after home opens.
        int deviceDetailsSent = TestBackend.requests("POST /api/v1/consumers/device-details");
        HomeActivity home = startHome();
        MainContentBinding binding = binding(home);
        waitFor(() -> "01".equals(((TextView) home.findViewById(R.id.total_count)).getText().toString()));
        assertTrue(binding.listInclude.statisticsView.isShown());
        assertEquals(View.VISIBLE, binding.listInclude.kycBanner.getVisibility());
        assertEquals(View.VISIBLE, binding.listInclude.inboxCard.cardRoot.getVisibility());
        // Home is expected to send the device details once on start.
        waitFor(() -> TestBackend.requests("POST /api/v1/consumers/device-details") == deviceDetailsSent + 1);

        // The profile item is in the menu the home_menu view opens, so that view is clicked first;
        // the same holds for logout below.
        home.findViewById(R.id.home_menu).performClick();
        home.findViewById(R.id.profile).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Refreshing is set on by hand so that seeing it go off proves onRefresh finished its
        // request and cleared the spinner.
        binding.listInclude.swipeRefresh.setRefreshing(true);
        home.onRefresh();
        waitFor(() -> !binding.listInclude.swipeRefresh.isRefreshing());

        home.findViewById(R.id.home_menu).performClick();
        home.findViewById(R.id.logout).performClick();
        // Logout finishes home, starts login and leaves no user signed in.
        waitFor(home::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppUtils.isLoggedIn());
    }

    @Test
    public void callRefusedWithHttp401LogsOutToLogin() throws Exception {
        // The first login response is kept so it can be put back into the cache once the second
        // sign-in has replaced its token.
        LoginResponse login = TestBackend.signIn(server, phone);
        HomeActivity home = startHome();
        TestBackend.signIn(server, phone);
        LocalDataCache.saveLoginResponse(login); // signed in again elsewhere: the token here is old

        // The refresh goes out with the old token, and the refused call must end the session in
        // the same way as a manual logout.
        home.onRefresh();
        waitFor(home::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppUtils.isLoggedIn());
    }

    @Test
    public void minVersionAboveAppVersionForcesUpgradeDownloadAndInstall() throws Exception {
        TestBackend.signIn(server, phone);
        // With this cached home response the forced-upgrade dialog is expected at start, before
        // any network answer.
        LocalDataCache.saveHomeResponse(GsonProvider.getGson().fromJson("{\"min_version\":\"2.30\",\"statistics\":{\"total\":0}}", HomeResponse.class));
        // Robolectric keeps public directories apart from its external storage root; a phone does not.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("Download").getParentFile().toPath());
        // The download writes to external storage, so the permission is granted before the
        // activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = startHome();
        // The upgrade dialog is the most recent dialog shown while the activity started.
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());

        // Pressing okay must enqueue exactly one download, for the APK under the backend's files
        // path.
        upgrade.findViewById(R.id.okay).performClick();
        DownloadManager downloads = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
        waitFor(() -> shadowOf(downloads).getRequestCount() == 1);
        DownloadManager.Request request = shadowOf(downloads).getRequest(0);
        assertEquals(System.getProperty("partner.backend") + "/files/partner-app.apk", shadowOf(request).getUri().toString());
        // The request is marked successful and a completion broadcast with id 0 is sent for the
        // one request, which should make the activity start the package installer.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, shadowOf(home).getNextStartedActivity().getAction());
    }
}
