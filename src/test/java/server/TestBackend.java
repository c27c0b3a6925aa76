/*
 * Helpers shared by the test classes run against the local backend server. start and stop bracket
 * a class. start also resets app state that would otherwise carry over from an earlier class in
 * the same JVM. signIn goes through LoginViewModel as the login screen does, and takes the
 * one-time password from the server's log. That log is server.log under partner.backend.work, and
 * requests and lastOtp read it too. await and waitFor poll while running the main looper, since
 * network calls finish on other threads and post their results to it.
 */
package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;

import app.common.AppUtils;
import app.common.prefs.PrefsManager;
import app.storage.LocalDataCache;
import app.viewmodel.LoginViewModel;

import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.ResourceStatus;
import com.lorvovex.partnerapp.api.response.LoginResponse;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.util.ReflectionHelpers;

/** For tests against the backend stand-in, on the port of the partner.backend setting (pom.xml), and its log. */
public final class TestBackend {

    /**
     * Holds static helpers only.
     */
    private TestBackend() {
    }

    /**
     * Starts the stand-in; stop it after the class (@AfterClass). The app's static state outlives a
     * test class, so an earlier sign-in is undone, and FileProvider's cached roots (an earlier
     * class's app had other folders) are dropped.
     */
    public static BackendServer start() throws IOException {
        // Signing out is skipped while PrefsManager.prefs is still null.
        if (PrefsManager.prefs != null) AppUtils.logoutUser();
        // Replaces FileProvider's static sCache with an empty map through reflection. If the
        // library renames that private field, setStaticField throws.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // The partner.backend property must be set. Without it URI.create gets null and throws
        // before any server starts.
        return new BackendServer(URI.create(System.getProperty("partner.backend")).getPort());
    }

    /** Stops the server and signs its user out, as the app's static state outlives a test class. */
    public static void stop(BackendServer server) {
        // The server stops before the sign-out, so a server error on stop would leave the user
        // signed in.
        server.stop();
        AppUtils.logoutUser();
    }

    /** Signs in with the texted password as LoginActivity does, and keeps the login. */
    public static LoginResponse signIn(BackendServer server, String phone) throws Exception {
        // Requests an OTP for the phone, then reads the OTP the server logged for it and logs in.
        // The OTP request must have finished before lastOtp, or the log may not yet hold the SMS
        // line and setOtp would get null.
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.setPhone(phone);
        await(viewModel.requestOtp());
        viewModel.setOtp(lastOtp(phone));
        // await hands back whatever value the LiveData holds when it stops. After a timeout that
        // can be a still-loading Resource rather than an exception.
        LoginResponse login = await(viewModel.login()).data;
        LocalDataCache.saveLoginResponse(login);
        return login;
    }

    /** Runs the main looper until the call's answer arrives (at most 30 s, for a loaded machine). */
    public static <T> Resource<T> await(LiveData<Resource<T>> live) throws InterruptedException {
        // 1200 rounds of 25 ms come to 30 s. Waiting stops as soon as a value is present whose
        // status is no longer LOADING. idle() runs the tasks posted to the main looper, which is
        // how values posted from background threads reach the LiveData.
        for (int i = 0; i < 1200 && (live.getValue() == null || live.getValue().status == ResourceStatus.LOADING); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return live.getValue();
    }

    /** Runs the main looper until the condition holds (at most 30 s): calls, uploads and timers run on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 600 rounds of 50 ms come to 30 s. The condition is checked once more after the loop, so
        // a timeout fails with an assertion rather than returning quietly.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String log() {
        // The directory is the partner.backend.work property, or target/backend by default. The
        // whole file is read again on each call, so counts include every line written so far.
        File log = new File(System.getProperty("partner.backend.work", "target/backend"), "server.log");
        try {
            return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** How many requests the server's log shows, by method and path ("POST /api/v1/..."). */
    public static int requests(String request) {
        // Each match needs a space before the request and a line break after it, so "GET /a" does
        // not count "GET /ab". Pattern.quote keeps characters such as '?' in a path literal. The
        // limit -1 keeps trailing empty pieces, so the count is pieces minus 1. For example, two
        // matching lines give 3 pieces and a count of 2.
        return log().split(" " + Pattern.quote(request) + "\\R", -1).length - 1;
    }

    /** The last one-time password the server's log shows for the number (the SMS it would send). */
    public static String lastOtp(String contact) {
        // contact goes into the pattern unquoted, so it must contain no regex characters. Only
        // exactly six digits after the colon are taken.
        Matcher m = Pattern.compile("SMS to " + contact + ": (\\d{6})").matcher(log());
        String otp = null;
        while (m.find()) otp = m.group(1);
        return otp;
    }
}
