/*
 * Turns epoch-millisecond times into display text. formatDate applies a caller pattern with a
 * fixed fallback; getTimeAgo picks one unit, from seconds up to years, relative to the device
 * clock. Both use the default locale and time zone.
 */
package app.common;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {

  private static final String TAG = "e";

  /**
   * A null or empty pattern uses "hh:mm a, dd MMM". An invalid pattern makes the SimpleDateFormat
   * constructor throw; that is logged and the same default is used, so a string is always
   * returned.
   */
  public static String formatDate(String dateTable, long toBeConvertedDate) {
    if(TextUtils.isEmpty(dateTable)) {
      dateTable = "hh:mm a, dd MMM";
    }
    Calendar displayedDate = Calendar.getInstance();
    displayedDate.setTimeInMillis(toBeConvertedDate);
    SimpleDateFormat formatter = null;
    try {
      formatter = new SimpleDateFormat(dateTable, Locale.getDefault());
      return formatter.format(displayedDate.getTime());
    } catch (Exception ex) {
      Logger.logException(TAG, ex.getMessage(), ex);
      formatter = new SimpleDateFormat("hh:mm a, dd MMM",Locale.getDefault());
    }

    return formatter.format(displayedDate.getTime());
  }

  /**
   * shortForm selects compact labels ("5m ago") instead of spaced words ("5 Minutes Ago").
   */
  public static String getTimeAgo(long time, boolean shortForm) {

    String ago = shortForm ? "ago" : "Ago";
    String seconds = shortForm ? "s " : " Seconds ";
    String minutes = shortForm ? "m " : " Minutes ";
    String hour = shortForm ? "H " : " Hours ";
    String years = shortForm ? "Y " : " Years ";
    String months = shortForm ? "M " : " Months ";
    String week = shortForm ? "W " : " Week ";
    String days = shortForm ? "d " : " Days ";

    try {
      Date now = new Date();
      // Each TimeUnit conversion truncates. A time in the future gives a negative diff, which
      // falls into the seconds branch, e.g. "-5s ago".
      long diff = now.getTime() - time;
      long seconds1 = TimeUnit.MILLISECONDS.toSeconds(diff);
      long minutes1 = TimeUnit.MILLISECONDS.toMinutes(diff);
      long hours = TimeUnit.MILLISECONDS.toHours(diff);
      long days1 = TimeUnit.MILLISECONDS.toDays(diff);
      String timeAgo;
      // Example: diff 90,000 ms → 90 s, not under 60, so minutes1 = 1 gives "1m ago".
      if (seconds1 < 60) {
        timeAgo = seconds1 + seconds + ago;
      } else if (minutes1 < 60) {
        timeAgo = minutes1 + minutes + ago;
      } else if (hours < 24) {
        timeAgo = hours + hour + ago;
      } else if (days1 >= 7) {

        if (days1 > 360) {
          timeAgo = days1 / 360 + years + ago;
        } else if (days1 > 30) {
          timeAgo = days1 / 30 + months + ago;
        } else {
          timeAgo = days1 / 7 + week + ago;
        }

      } else {
        timeAgo = days1 + days + ago;
      }
      return timeAgo;
    } catch (Exception ex) {
      Logger.logError(TAG, ex.getMessage());
    }

    // Only reached if the try block threw; callers must handle null.
    return null;
  }
}
