package com.lorvovex.partnerapp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.common.AppUtils;
import app.storage.LocalDataCache;
import app.viewmodel.LoginViewModel;

import com.lorvovex.partnerapp.api.response.HomeResponse;
import com.lorvovex.partnerapp.api.response.LoginResponse;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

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
        server = new BackendServer(URI.create(System.getProperty("partner.backend")).getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void textedPasswordSignsInAndLaterCallsCarryTheToken() throws Exception {
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.setPhone(PHONE);
        assertEquals(ResourceStatus.SUCCESS, await(viewModel.requestOtp()).status);
        viewModel.setOtp(textedPassword());
        Resource<LoginResponse> login = await(viewModel.login());
        assertEquals(ResourceStatus.SUCCESS, login.status);
        assertTrue(login.data.isProfileToBeFilled);
        LocalDataCache.saveLoginResponse(login.data);
        assertTrue(AppUtils.isLoggedIn());

        Resource<HomeResponse> home = await(PartnerApi.home());
        assertEquals(ResourceStatus.SUCCESS, home.status);
        assertEquals(0, home.data.getStatistics().getTotal());
    }

    @Test
    public void wrongPasswordGivesThe401ThatOpensTheHelpDialog() throws Exception {
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.setPhone(PHONE);
        await(viewModel.requestOtp());
        viewModel.setOtp(String.format("%06d", (Integer.parseInt(textedPassword()) + 1) % 1000000));
        Resource<LoginResponse> login = await(viewModel.login());
        assertEquals(ResourceStatus.ERROR, login.status);
        assertEquals(401, login.serverCode);
        assertFalse(AppUtils.isLoggedIn());
    }

    /** The last password the server's log shows as texted to PHONE. */
    private static String textedPassword() throws Exception {
        Matcher m = Pattern.compile("SMS to " + PHONE + ": (\\d{6})")
                .matcher(new String(Files.readAllBytes(server.logFile().toPath()), StandardCharsets.UTF_8));
        String otp = null;
        while (m.find()) otp = m.group(1);
        return otp;
    }

    private static <T> Resource<T> await(LiveData<Resource<T>> live) throws InterruptedException {
        for (int i = 0; i < 400 && (live.getValue() == null || live.getValue().status == ResourceStatus.LOADING); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return live.getValue();
    }
}
