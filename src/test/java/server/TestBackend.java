package server;

import org.robolectric.annotation.Config;
import org.robolectric.pluginapi.config.GlobalConfigProvider;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the backend stand-in in the test JVM and points the app at it (partner.backend) before
 * the first Robolectric sandbox loads ApiEndpoints, whose URLs are fixed when it loads. Robolectric
 * finds this provider through META-INF/services; it keeps Robolectric's default config. A
 * partner.backend given on the command line is kept (no server is started then).
 */
public class TestBackend implements GlobalConfigProvider {
    static {
        if (System.getProperty("partner.backend") == null) {
            try {
                System.setProperty("partner.backend", "http://localhost:" + new BackendServer(0).getPort());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public Config get() {
        return new Config.Builder().build();
    }

    /** The last one-time password the server's log shows for the number (the SMS it would send). */
    public static String lastOtp(String contact) throws IOException {
        File log = new File(System.getProperty("partner.backend.work", "target/backend"), "server.log");
        Matcher m = Pattern.compile("SMS to " + contact + ": (\\d{6})").matcher(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
        String otp = null;
        while (m.find()) otp = m.group(1);
        return otp;
    }
}
