/*
 * Static helpers used across screens: a login session read from a stored JSON login response,
 * device-detail reporting throttled through preferences, and small UI actions such as toasts,
 * keyboard control, dialogs, and dial and view intents. getUserId and getUserToken parse the
 * string stored under user_shared_pref_key on first use and keep the result in static fields.
 * logoutUser resets those fields and calls PrefsManager.clear, so the getters read storage again
 * on their next call. sendDeviceDetails reads a saved token, version and call time from
 * preferences to decide whether to report to the backend. The two alert builders inflate the same
 * layout; they differ only in whether a callback runs when Done is pressed.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.base.BaseActivity;
import app.common.prefs.PrefsManager;
import app.ui.callbacks.BooleanCallback;

import com.google.firebase.iid.FirebaseInstanceId;
import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.api.response.HomeResponse;
import com.lorvovex.partnerapp.api.response.LoginResponse;
import com.lorvovex.partnerapp.application.AULorvovexApplication;
import com.lorvovex.partnerapp.views.AdjustableImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class AppUtils {

  /**
   * Public mutable flag; within this class only logoutUser writes it, always setting it to false.
   */
  public static boolean loggedIn = false;
  /**
   * The single pattern letter "z" formats only the time-zone name of a date; getFormattedTime uses
   * it.
   */
  public static SimpleDateFormat timeZoneFormat = new SimpleDateFormat("z", Locale.getDefault());
  private static String TAG = AppUtils.class.getSimpleName();

  /**
   * Filled lazily by the getters below from the stored login response. Null means not read yet or
   * nothing stored, and logoutUser sets both back to null.
   */
  private static String cachedUserId = null;
  private static String cachedUserToken = null;

  public static void showToast(Context context, String message) {
    if (context != null) {
      Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    } else {
      Logger.logInfo(TAG, "Not making toast as activity is null");
    }
  }

  /**
   * Returns the cached id, or parses the stored login JSON with Gson on a miss. Gson returns null
   * for a null string, so with nothing stored this returns null. The cache then stays null, and
   * the next call tries storage again.
   */
  public static String getUserId() {
    if (cachedUserId == null) {
      String prefString = PrefsManager.getString("user_shared_pref_key");
      LoginResponse response = GsonProvider.getGson().fromJson(prefString, LoginResponse.class);
      if (response == null) {
        Logger.logInfo(TAG, "Backend issue: Unable to get Login Id after user is signed in, LoginResponse is null");
        // cachedUserId is still null at this point, so callers get null.
        return cachedUserId;
      }
      cachedUserId = response.id;
    }
    return cachedUserId;
  }

  /**
   * Same lazy pattern as getUserId, with the token field of the login response; it also logs
   * whether the cache was empty.
   */
  public static String getUserToken() {
    if (cachedUserToken == null) {
      Logger.logInfo(TAG, "TOKEN is NULL");
      String prefString = PrefsManager.getString("user_shared_pref_key");

      LoginResponse response = GsonProvider.getGson().fromJson(prefString, LoginResponse.class);
      if (response == null) {
        // Nothing stored or unparsable to an object: returns null and leaves the cache empty for a
        // retry.
        return cachedUserToken;
      }
      cachedUserToken = response.token;
    } else {
      Logger.logInfo(TAG, "TOKEN is not NULL");
    }
    return cachedUserToken;
  }

  /**
   * Reads ANDROID_ID through the application-wide context, so no Activity is needed.
   */
  public static String getDeviceId() {
    return Settings.Secure.getString(AULorvovexApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /**
   * Gives only the current zone name in the default time zone, not the date or time.
   */
  public static String getFormattedTime() {
    return timeZoneFormat.format(Calendar.getInstance().getTime());
  }

  /**
   * Checks equality against the fixed version string, not ordering. A missing stored value gives
   * false.
   */
  public static boolean isAppVersionLatest() {
    String currentAppVersion = "2.29";
    String latestAvailableVersion = PrefsManager.getString("latest_available_app_version");
    return currentAppVersion.equals(latestAvailableVersion);
  }

  /**
   * Any stored string counts as logged in; its content is not parsed or checked.
   */
  public static boolean isLoggedIn() {
    return PrefsManager.getString("user_shared_pref_key") != null;
  }

  /**
   * Resets every in-memory session value in this class, plus LeadUtils.savedKey, before clearing
   * preferences. Later reads then start from empty storage.
   */
  public static void logoutUser() {
    Logger.logInfo(TAG, "Logging out user, delete all app data.");
    loggedIn = false;
    cachedUserId = null;
    cachedUserToken = null;
    LeadUtils.savedKey = null;
    PrefsManager.clear();
  }

  /**
   * Clears session data first, then broadcasts the logout action through LocalBroadcastManager.
   * Only receivers registered in this app process for that action get it.
   */
  public static void sendLogoutBroadcast() {
    Logger.logInfo(TAG, "Sending log out broadcast");
    Context context = AULorvovexApplication.instance;
    logoutUser();

    Intent intent = new Intent();
    intent.setAction("com.au.lorvovex.logout");

    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  /**
   * Uses the application context, so callers without an Activity can show a toast.
   */
  public static void showToastMessage(String message) {
    Context context = AULorvovexApplication.instance;
    showToast(context, message);
  }

  /**
   * The window token comes from the focused view. The keyboard is hidden only when an input method
   * manager exists and the activity has focus; otherwise this only logs.
   */
  public static void closeKeyboard(BaseActivity activity) {
    if (activity != null) {
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

      if (imm != null && activity.getCurrentFocus() != null) {
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      } else {
        Logger.logInfo(TAG, "There was some problem in closing keyboard");
      }
    } else {
      Logger.logError(TAG, "Error closing keyboard programmatically, null activity.");
    }
  }

  /**
   * A null URL shows a toast and starts nothing. Otherwise the system picks a handler for
   * ACTION_VIEW on the parsed URI.
   */
  public static void openUrl(BaseActivity activity, String apkUrl) {
    if (apkUrl == null) {
      AppUtils.showToastMessage("Not available now, try again later");
      return;
    }
    Uri uri = Uri.parse(apkUrl);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    activity.startActivity(intent);
  }

  /**
   * The first test is the Firebase token. If it is non-null and differs from the saved one, the
   * version, time and token are saved and details are sent. Otherwise details are sent when more
   * than a day has passed since the saved call time. Failing that, they are sent when the saved
   * version differs from 2.29. Else the method only logs.
   */
  public static void sendDeviceDetails() {
    String refreshedToken = FirebaseInstanceId.getInstance().getToken();
    String fcmTokenSaved = PrefsManager.getString("device_fcm_token");
    String appVersionSaved = PrefsManager.getString("app_version_saved");
    String deviceIdSaved = PrefsManager.getString("tracking_device_id");
    long timeSaved = PrefsManager.getLong("device_details_call_in_millis");
    long currentTimeInMillis = System.currentTimeMillis();
    // Example: a saved time 90,000,000 ms ago exceeds the 86,400,000 ms day below, so the day
    // branch sends.
    long timeSinceLastCall = currentTimeInMillis - timeSaved;

    // A null token is treated like an unchanged one, so the throttled branches run and pass null
    // to sendDeviceDetails.
    if (refreshedToken == null || refreshedToken.equals(fcmTokenSaved)) {
      // 24*60*60*1000 = 86,400,000, well within int range before widening to long.
      if (timeSinceLastCall > 24 * 60 * 60 * 1000) {
        Logger.logInfo(TAG, "Sending device details, one day interval");
        PrefsManager.putLong("device_details_call_in_millis", currentTimeInMillis);
        PartnerApi.sendDeviceDetails(refreshedToken);
      } else if (!"2.29".equals(appVersionSaved)) {
        Logger.logInfo(TAG, "Sending device details, version upgrade");
        PrefsManager.putString("app_version_saved", "2.29");
        PartnerApi.sendDeviceDetails(refreshedToken);
      } else {
        Logger.logInfo(TAG, "Device details not called as firebase token is not ready, token exists : " + (refreshedToken != null) + " saved token exists : " + (fcmTokenSaved != null) + " saved device id : " + deviceIdSaved);
      }
    } else {
      // Token changed: storing version, time and token together keeps both throttled branches
      // quiet until a day passes or the version changes.
      Logger.logInfo(TAG, "Sending device details, token update");
      PrefsManager.putString("app_version_saved", "2.29");
      PrefsManager.putLong("device_details_call_in_millis", currentTimeInMillis);
      PrefsManager.putString("device_fcm_token", refreshedToken);
      PartnerApi.sendDeviceDetails(refreshedToken);
    }
  }

  /**
   * SHOW_IMPLICIT asks for the keyboard without forcing it. It does nothing if the service is
   * unavailable.
   */
  public static void showKeyboard(Context context, EditText editText) {
    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  /**
   * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
   */
  public static void dialNumber(BaseActivity activity, String contactNumber) {
    Uri uri = Uri.fromParts("tel", contactNumber, null);
    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
    activity.startActivity(intent);
  }

  /**
   * Each of the n characters is drawn uniformly from 0-9, so leading zeros occur (e.g. "0472" for
   * n = 4). n = 0 gives an empty string, and a negative n makes the StringBuilder constructor
   * throw.
   */
  public static String generateRandomDigits(int n) {
    String DIGITS = "0123456789";
    Random random = new Random();

    StringBuilder sb = new StringBuilder(n);

    for (int i = 0; i < n; i++)
      sb.append(DIGITS.charAt(random.nextInt(DIGITS.length())));

    return sb.toString();
  }

  /**
   * Compares the numeric part before the first underscore of the server minimum version, as a
   * float, with 2.29. Example: "2.30_b" → 2.30 > 2.29 → true. A missing response or version leaves
   * 0 and gives false. A non-numeric prefix throws NumberFormatException to the caller.
   */
  public static boolean isUpdateRequired(HomeResponse homeResponse) {
    float minVersion = 0f;
    if (homeResponse != null && homeResponse.minVersion != null) {
      minVersion = Float.parseFloat(homeResponse.minVersion.split("_")[0]);
    }
    String currentVersionName = "2.29";
    float currentVersion = Float.parseFloat(currentVersionName.split("_")[0]);
    return minVersion > currentVersion;
  }

  /**
   * Any exception, such as a null dialog or window, is caught and logged, so the dialog keeps its
   * default background.
   */
  public static void setTransparentBackground(AlertDialog dialog) {
    try {
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    } catch (Exception e) {
      Logger.logError(TAG, "Error setting transparent background");
    }
  }

  /**
   * Same as the detailed variant with isDefaultIcon false.
   */
  public static void showGenericAlert(Context context, Drawable image, String title, String message, final boolean callbackArgument, final BooleanCallback callback) {
    showGenericAlertDetailed(context, image, false, title, message, callbackArgument, callback);

  }

  /**
   * Non-cancelable dialog from the generic_alert layout: back and outside taps do not close it,
   * only Done does. Done dismisses the dialog first and then passes the fixed callbackArgument to
   * the callback, if any.
   */
  public static void showGenericAlertDetailed(Context context, Drawable image, boolean isDefaultIcon, String title, String message, final boolean callbackArgument, final BooleanCallback callback) {
    final CardView cardView = (CardView) View.inflate(context, R.layout.generic_alert, null);
    final AdjustableImageView imageView = cardView.findViewById(R.id.image);
    if(isDefaultIcon) {
      imageView.setDefaultIconSize(true);
    }
    final TextView titleText = cardView.findViewById(R.id.title);
    final TextView descriptionText = cardView.findViewById(R.id.description);
    imageView.setImageDrawable(image);
    titleText.setText(title);
    descriptionText.setText(message);

    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setView(cardView);
    builder.setCancelable(false);
    // show() both creates and displays the dialog and returns it, so the window exists for the
    // background change and the listener can dismiss it.
    final AlertDialog dialog = builder.show();
    setTransparentBackground(dialog);
    View doneButton = cardView.findViewById(R.id.done);
    doneButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Logger.logInfo(TAG, "Done clicked.");
        dialog.dismiss();
        if (callback != null) {
          callback.onResult(callbackArgument);
        }
      }
    });
  }

  /**
   * From API 21 the platform inflates vector resources through ContextCompat; below that
   * VectorDrawableCompat builds them with the context theme.
   */
  public static void setVectorImage(Context context, ImageView imageView, int resId) {
    Drawable submissionDrawable;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      submissionDrawable = ContextCompat.getDrawable(context, resId);
    } else {
      submissionDrawable = VectorDrawableCompat.create(context.getResources(), resId, context.getTheme());
    }
    imageView.setImageDrawable(submissionDrawable);
  }

  /**
   * Same layout and non-cancelable behaviour as showGenericAlertDetailed, but a plain ImageView
   * and no callback; Done only dismisses.
   */
  public static void showAlert(Activity activity, Drawable image, String title, String message) {
    final CardView cardView = (CardView) View.inflate(activity, R.layout.generic_alert, null);
    final ImageView imageView = cardView.findViewById(R.id.image);
    final TextView titleText = cardView.findViewById(R.id.title);
    final TextView descriptionText = cardView.findViewById(R.id.description);
    imageView.setImageDrawable(image);
    titleText.setText(title);
    descriptionText.setText(message);

    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setView(cardView);
    builder.setCancelable(false);
    final AlertDialog dialog = builder.show();
    setTransparentBackground(dialog);
    View doneButton = cardView.findViewById(R.id.done);
    doneButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Logger.logInfo(TAG, "Done clicked.");
        dialog.dismiss();
      }
    });
  }

  /**
   * The authority is the package name plus ".provider" and must match a FileProvider declared for
   * the app, or getUriForFile throws IllegalArgumentException. setFlags runs before addFlags, so
   * the read grant is not overwritten. NO_HISTORY keeps the viewer out of the back stack.
   */
  public static Intent createPdfViewIntent(Context context, File file) {
    Uri fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
    Intent resultIntent = new Intent(Intent.ACTION_VIEW);
    resultIntent.setDataAndType(fileUri, "application/pdf");
    resultIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    resultIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    return resultIntent;
  }

  /**
   * The buffer is sized by available() and decoded with the platform default charset. An
   * IOException, e.g. a missing asset name, returns null.
   */
  public static String readAssetFile(Context context, String fileName) {
    try {
      InputStream is = context.getAssets().open(fileName);

      int size = is.available();

      byte[] buffer = new byte[size];
      is.read(buffer, 0, buffer.length);

      String text = new String(buffer);
      return text;
    } catch (IOException ex) {
      return null;
    }
  }
}
