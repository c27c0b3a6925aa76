/*
 * Signs in through LoginViewModel in the same sequence the login screen uses: requestOtp for a
 * phone, then login with the one-time password the test backend recorded for that phone. The
 * server is started once for the class, and each call blocks on its LiveData through
 * TestBackend.await. The passing test saves the login, then calls PartnerApi.home, whose success
 * shows the saved session is used. The failing test offers a password one off from the texted one.
 */
package com.lorvovex.partnerapp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.common.AppUtils;
import app.storage.LocalDataCache;
import app.viewmodel.LoginViewModel;

import com.lorvovex.partnerapp.api.response.HomeResponse;
import com.lorvovex.partnerapp.api.response.LoginResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.TestBackend;

/**
 * Sign-in by one-time password as LoginActivity does it, against the backend stand-in (stubs/server)
 * on the port of the partner.backend setting (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String PHONE = "9876543210";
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
    public void textedPasswordSignsInAndLaterCallsCarryTheToken() throws Exception {
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.setPhone(PHONE);
        assertEquals(ResourceStatus.SUCCESS, TestBackend.await(viewModel.requestOtp()).status);
        // The backend keeps the last password it generated for the phone, so the test reads it
        // from there instead of an SMS.
        viewModel.setOtp(textedPassword());
        Resource<LoginResponse> login = TestBackend.await(viewModel.login());
        assertEquals(ResourceStatus.SUCCESS, login.status);
        // A fresh consumer is flagged as still needing a profile.
        assertTrue(login.data.isProfileToBeFilled);
        // The test saves the response itself, as the screen does after login; only then is
        // isLoggedIn expected to be true.
        LocalDataCache.saveLoginResponse(login.data);
        assertTrue(AppUtils.isLoggedIn());

        Resource<HomeResponse> home = TestBackend.await(PartnerApi.home());
        assertEquals(ResourceStatus.SUCCESS, home.status);
        // A new consumer's statistics total starts at zero.
        assertEquals(0, home.data.getStatistics().getTotal());
    }

    @Test
    public void wrongPasswordGivesThe401ThatOpensTheHelpDialog() throws Exception {
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.setPhone(PHONE);
        TestBackend.await(viewModel.requestOtp());
        // Adds one and wraps at a million, so 999999 becomes 000000. The result is always six
        // digits and never equal to the real password.
        viewModel.setOtp(String.format("%06d", (Integer.parseInt(textedPassword()) + 1) % 1000000));
        Resource<LoginResponse> login = TestBackend.await(viewModel.login());
        assertEquals(ResourceStatus.ERROR, login.status);
        // The resource keeps the HTTP code, 401, next to the ERROR status.
        assertEquals(401, login.serverCode);
        // A failed login leaves no stored session.
        assertFalse(AppUtils.isLoggedIn());
    }

    private static String textedPassword() throws Exception {
        return TestBackend.lastOtp(PHONE);
    }
}
