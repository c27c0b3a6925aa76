package server;

import org.robolectric.annotation.Config;
import org.robolectric.pluginapi.config.GlobalConfigProvider;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Brings up the backend stand-in once per test JVM, at the partner.backend setting or on a free
 * port that it then sets, before the first Robolectric sandbox loads ApiEndpoints (whose URLs are
 * fixed when it loads). Robolectric makes this provider once, outside the sandboxes, through
 * META-INF/services; it keeps Robolectric's default config.
 */
public class TestBackend implements GlobalConfigProvider {

    public TestBackend() throws IOException {
        String base = System.getProperty("partner.backend");
        BackendServer server = new BackendServer(base == null ? 0 : URI.create(base).getPort());
        if (base == null) System.setProperty("partner.backend", "http://localhost:" + server.getPort());
    }

    @Override
    public Config get() {
        return new Config.Builder().build();
    }

    private static String log() {
        File log = new File(System.getProperty("partner.backend.work", "target/backend"), "server.log");
        try {
            return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** How many requests the server's log shows, by method and path ("POST /api/v1/..."). */
    public static int requests(String request) {
        return log().split(" " + Pattern.quote(request) + "\\R", -1).length - 1;
    }

    /** The last one-time password the server's log shows for the number (the SMS it would send). */
    public static String lastOtp(String contact) {
        Matcher m = Pattern.compile("SMS to " + contact + ": (\\d{6})").matcher(log());
        String otp = null;
        while (m.find()) otp = m.group(1);
        return otp;
    }
}
