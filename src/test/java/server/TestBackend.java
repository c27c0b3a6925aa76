package server;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The backend stand-in for a test class, at the partner.backend setting (pom.xml), and its log. */
public final class TestBackend {

    private TestBackend() {
    }

    /** Starts the stand-in; stop it after the class (@AfterClass). */
    public static BackendServer start() throws IOException {
        return new BackendServer(URI.create(System.getProperty("partner.backend")).getPort());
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
