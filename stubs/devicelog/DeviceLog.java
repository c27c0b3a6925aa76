// Stand-in for "devicelog.DeviceLog", an on-device log library that no registry serves: entries go
// to one file a day under files/devicelog; files older than the age given to initialize are
// deleted; getLogFile hands back the log for upload.
package devicelog;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class DeviceLog {

    private static final String TAG = "DeviceLog";
    private static File dir;
    private static long maxAgeMillis;
    // An entry is written when its rank (error 1, warning 2, info 3) is not above the level.
    private static int logLevel = 2;

    public static synchronized void initialize(Context context, long maxAgeSeconds) {
        dir = new File(context.getFilesDir(), "devicelog");
        dir.mkdirs();
        maxAgeMillis = maxAgeSeconds * 1000L;
        deleteOldFiles();
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void error(String tag, String msg) {
        write(1, "E", tag, msg);
    }

    public static void warning(String tag, String msg) {
        write(2, "W", tag, msg);
    }

    public static void info(String tag, String msg) {
        write(3, "I", tag, msg);
    }

    public static void exception(String tag, String msg, Throwable ex) {
        write(1, "E", tag, msg + "\n" + Log.getStackTraceString(ex));
    }

    /**
     * allDays: true joins every kept day's file into one (oldest first), false gives today's file.
     * Returns null when nothing has been logged.
     */
    public static synchronized File getLogFile(Context context, boolean allDays) {
        if (dir == null) {
            return null;
        }
        deleteOldFiles();
        File[] days = dir.listFiles((d, name) -> name.startsWith("log_"));
        if (days == null || days.length == 0) {
            return null;
        }
        Arrays.sort(days);
        if (!allDays) {
            File today = fileFor(new Date());
            return today.exists() ? today : null;
        }
        File joined = new File(dir, "devicelog_all.txt");
        try (OutputStream out = new FileOutputStream(joined)) {
            byte[] buffer = new byte[8192];
            for (File day : days) {
                try (InputStream in = new FileInputStream(day)) {
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "Could not join log files", e);
            return null;
        }
        return joined;
    }

    private static synchronized void write(int rank, String level, String tag, String msg) {
        if (dir == null || rank > logLevel) {
            return;
        }
        Date now = new Date();
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                + " " + level + "/" + tag + ": " + msg + "\n";
        try (OutputStream out = new FileOutputStream(fileFor(now), true)) {
            out.write(line.getBytes("UTF-8"));
        } catch (IOException e) {
            Log.e(TAG, "Could not write log entry", e);
        }
    }

    private static File fileFor(Date date) {
        return new File(dir, "log_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(date) + ".txt");
    }

    private static void deleteOldFiles() {
        File[] files = dir.listFiles();
        long oldest = System.currentTimeMillis() - maxAgeMillis;
        for (File file : files == null ? new File[0] : files) {
            if (file.lastModified() < oldest) {
                file.delete();
            }
        }
    }
}
