/*
 * Sends each log line to logcat only while ApiEndpoints.pollingEnabled or cacheEnabled is set, and
 * always to DeviceLog and Crashlytics. initLogger sets up DeviceLog with 604,800 (7*24*60*60) and
 * changes its level when pollingEnabled is off. sendLogsToServer uploads the DeviceLog file
 * through S3Uploader.
 */
package app.common;

import android.content.Context;
import android.util.Log;

import app.aws.S3Uploader;
import app.network.endpoints.ApiEndpoints;

import com.crashlytics.android.Crashlytics;

import devicelog.DeviceLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Logger {

  public static final String TAG = "h";
  /**
   * Shared by every logging call: currentTimestamp reuses one Date and one formatter. The pattern
   * yields 12 digits, year through second.
   */
  private static SimpleDateFormat logDateFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
  private static Date logDate = new Date();


  /**
   * Passed on to S3Uploader by sendLogsToServer.
   */
  public interface LogSendCallback {
    void onSuccess();

    void onFailure();
  }

  public static void initLogger(Context context) {
    DeviceLog.initialize(context, 7 * 24 * 60 * 60);
    if(!ApiEndpoints.pollingEnabled) {
      DeviceLog.setLogLevel(9999);
    }
  }

  public static void logError(String tag, String error) {
    String timestamp = currentTimestamp();
    if(ApiEndpoints.pollingEnabled || ApiEndpoints.cacheEnabled) {
      Log.e(tag, timestamp + "|" + tag + "|" + error);
    }
    DeviceLog.error(tag, error);
    Crashlytics.log(Log.ERROR, tag, error);
  }

  /**
   * Logcat truncates long entries, so text over 4000 characters is split. The first 4000 go out
   * without the timestamp prefix and the remainder recurses. Example: 9,000 characters → 4000,
   * 4000, then 1000 with prefix. Each recursive call also writes its remaining tail to DeviceLog
   * and Crashlytics.
   */
  public static void logInfo(String tag, String info) {
    String timestamp = currentTimestamp();
    if(ApiEndpoints.pollingEnabled || ApiEndpoints.cacheEnabled) {
      if (info.length() > 4000) {
        Log.i(tag, info.substring(0, 4000));
        logInfo(tag, info.substring(4000));
      } else {
        Log.i(tag, timestamp + "|" + tag + "|" + info);
      }
    }
    DeviceLog.info(tag, info);
    Crashlytics.log(Log.INFO, tag, info);
  }

  public static void logWarning(String tag, String warning) {
    String timestamp = currentTimestamp();
    if(ApiEndpoints.pollingEnabled || ApiEndpoints.cacheEnabled) {
      Log.w(tag, timestamp + "|" + tag + "|" + warning);
    }
    DeviceLog.warning(tag, warning);
    Crashlytics.log(Log.WARN, tag, warning);
  }

  /**
   * The exception itself reaches logcat and DeviceLog; Crashlytics receives only the message.
   */
  public static void logException(String tag, String message, Exception ex) {
    String timestamp = currentTimestamp();
    if(ApiEndpoints.pollingEnabled || ApiEndpoints.cacheEnabled) {
      Log.e(tag, timestamp + "|" + tag + "|" + message, ex);
    }
    DeviceLog.exception(tag, message, ex);
    Crashlytics.log(Log.ERROR, tag, message);
  }

  public static void sendLogs(Context context) {
    Logger.sendLogsToServer(context, null);
  }

  public static void touchTimestamp(String from, String pendingNextIndex) {
    currentTimestamp();
  }

  private static String currentTimestamp() {
    logDate.setTime(System.currentTimeMillis());
    String timestamp = logDateFormat.format(logDate);
    return timestamp;
  }

  /**
   * If DeviceLog has no file, this logs and returns without invoking the callback. Otherwise the
   * upload and its callback belong to S3Uploader.
   */
  public static void sendLogsToServer(Context context, final LogSendCallback callback) {
    File logFile = DeviceLog.getLogFile(context, true);
    if(logFile == null) {
      logInfo(TAG, "Not sending logs to server as log file not available.");
      return;
    }

    logInfo(TAG, "Sending logs to server.");

    S3Uploader s3Uploader = new S3Uploader();
    s3Uploader.uploadFile(context, logFile, callback);
  }

}
