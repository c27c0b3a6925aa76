package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.storage.LocalDataCache;
import app.viewmodel.LoginViewModel;

import com.lorvovex.partnerapp.api.Resource;
import com.lorvovex.partnerapp.api.ResourceStatus;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test helper: the backend stand-in on the port of the partner.backend setting (pom.xml), and a
 * partner signed in by one-time password as LoginActivity does it.
 */
public final class SignedIn {
    public static BackendServer startServer() throws IOException {
        return new BackendServer(URI.create(System.getProperty("partner.backend")).getPort());
    }

    /** Signs PHONE in through LoginViewModel and stores the login as LoginActivity does. */
    public static void signIn(BackendServer server, String phone) throws Exception {
        LoginViewModel viewModel = new LoginViewModel();
        viewModel.setPhone(phone);
        await(viewModel.requestOtp());
        viewModel.setOtp(textedPassword(server, phone));
        LocalDataCache.saveLoginResponse(await(viewModel.login()).data);
    }

    /** The last password the server's log shows as texted to phone. */
    public static String textedPassword(BackendServer server, String phone) throws IOException {
        Matcher m = Pattern.compile("SMS to " + phone + ": (\\d{6})")
                .matcher(new String(Files.readAllBytes(server.logFile().toPath()), StandardCharsets.UTF_8));
        String otp = null;
        while (m.find()) otp = m.group(1);
        return otp;
    }

    /** Runs the main looper until the call has an answer (at most 10 s). */
    public static <T> Resource<T> await(LiveData<Resource<T>> live) throws InterruptedException {
        for (int i = 0; i < 400 && (live.getValue() == null || live.getValue().status == ResourceStatus.LOADING); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return live.getValue();
    }
}
