package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class AppUtils {
    public static final String TAG = "e";

    /**
     * This method was created to add drawable to the left side of the element using its normal value
     */
    public static void setLeftDrawable(TextView view, int drawableResId) {
        // Any exception is logged and swallowed, leaving the view's drawables as they were.
        try {
            view.setCompoundDrawablesWithIntrinsicBounds(androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), drawableResId), null, null, null);
        } catch (Exception e) {
            Log.e(TAG, "Compatibility issue caught for setting drawable left");
        }
    }

    /**
     * This method was created to add drawable to the right side of the element using its normal value
     */
    public static void setRightDrawable(TextView view, int drawableResId) {
        try {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), drawableResId), null);
        } catch (Exception e) {
            Log.e(TAG, "Compatibility issue caught for setting drawable right");
        }
    }

    /**
     * This method sets the drawable on the image view according to the current API level in use
     */
    public static void setCompatImageDrawable(Context context, ImageView imageView, int drawableResId) {
        // API 21 and above takes the first branch; older versions pass the context's theme
        // explicitly.
        if (Build.VERSION.SDK_INT >= 21) {
            imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, drawableResId));
        } else {
            imageView.setImageDrawable(androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(context.getResources(), drawableResId, context.getTheme()));
        }
    }

    /**
     * Check if there is internet connection available. This may mean mobile
     * data connection or connection through WiFi
     *
     * @param context Context of calling component
     * @return true if internet is available, false otherwise
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing ConnectivityManager, no active network, or one not yet connected all count as
        // unavailable.
        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return (activeNetwork != null) && activeNetwork.isConnected();
    }

    /**
     * Formats the given time in milliseconds to a date-time format
     *
     * @param formatPattern If empty then a default value will be used
     * @param timeInMillis
     * @param currentTime If true then time given by calendar will be used
     * @return The formatted date-time from milliseconds
     */
    public static String formatDateTime(String formatPattern, long timeInMillis, boolean currentTime) {
        // A null or empty pattern becomes "hh:mm a, dd MMM".
        if(TextUtils.isEmpty(formatPattern)) {
            formatPattern = "hh:mm a, dd MMM";
        }
        Calendar calendar = Calendar.getInstance();
        // With currentTime true, timeInMillis is ignored and the current moment is formatted.
        if(!currentTime) {
            calendar.setTimeInMillis(timeInMillis);
        }
        SimpleDateFormat sdf;
        try {
            sdf = new SimpleDateFormat(formatPattern, Locale.getDefault());
            return sdf.format(calendar.getTime());
        } catch (Exception exp) {
            Log.e(TAG, exp.getMessage(), exp);
            // An invalid pattern is logged and the default pattern used, so this method returns a
            // string instead of throwing.
            sdf = new SimpleDateFormat("hh:mm a, dd MMM", Locale.getDefault());
        }
        return sdf.format(calendar.getTime());
    }

    /**
     * This method was created to specifically make some text bold
     *
     * @param str The string to be made bold
     * @param fromIndex From which index the string would be taken
     * @param upToIndex up to which index the string would be taken
     */
    public static SpannableString makeBold(String str, int fromIndex, int upToIndex) {
        SpannableString boldStr = new SpannableString(str);
        // The span covers fromIndex inclusive to upToIndex exclusive; reversed indices or ones
        // past str's length throw.
        boldStr.setSpan(new StyleSpan(Typeface.BOLD), fromIndex, upToIndex, 0);

        return boldStr;
    }

    /**
     * This method was created to specifically make some text underlined
     *
     * @param str The string to be made underlined
     * @param fromIndex From which index the string would be taken
     * @param upToIndex up to which index the string would be taken
     */
    public static SpannableString makeUnderlined(String str, int fromIndex, int upToIndex) {
        SpannableString spanString = new SpannableString(str);
        // Same index rules as makeBold.
        spanString.setSpan(new UnderlineSpan(), fromIndex, upToIndex, 0);

        return spanString;
    }

    /**
     * Checks if GPS is enabled or not
     */
    public static boolean isGpsEnabled(Context context) {
        Log.i(TAG, "Checking is GPS location enabled or not");

        // getting GPS status
        boolean isGPSEnabled = false;

        // flag for network status
        boolean isNetworkEnabled = false;

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            try {
                // getting GPS status
                isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

                // getting network status
                isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception exp) {
                Log.e(TAG, exp.getMessage());
            }
        }

        // Both the GPS and network providers must be on; either off, a missing LocationManager, or
        // an exception gives false.
        return isGPSEnabled && isNetworkEnabled;
    }

    /**
     * Formats a given time in milliseconds to a format of date only (without time information)
     *
     * @param timeInMillis The time in milliseconds to be formatted
     * @return The formatted date from milliseconds
     */
    public static String formatDate(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        SimpleDateFormat sdf;
        // Fixed pattern in the default locale, so month abbreviations follow the device language.
        sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());

        return sdf.format(calendar.getTime());
    }

    /**
     * Formats the given time in milliseconds to a date-time format with explicitly given pattern
     * @param formatPattern If empty then a default value will be used
     * @param timeInMillis
     * @return The formatted date-time from milliseconds
     */
    public static String formatDateWithPattern(String formatPattern, long timeInMillis) {
        if(TextUtils.isEmpty(formatPattern)) {
            formatPattern = "hh:mm a";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        SimpleDateFormat sdf;
        // Unlike formatDateTime there is no fallback: an invalid non-empty pattern throws
        // IllegalArgumentException.
        sdf = new SimpleDateFormat(formatPattern, Locale.getDefault());

        return sdf.format(calendar.getTime());
    }

    /**
     * To show an alert to the user. This alert only has one button which is by default given name as "OK"
     */
    public static void showAlert(Context context, String title, String message) {
        // No listener is attached to the OK button.
        showAlert(context, title, message, "OK", null);
    }

    /**
     * To show an alert to the user. This alert only has one button which is by default given name as "OK"
     */
    public static void showAlert(Context context, Spanned title, Spanned message) {
        // Spanned title and message go to the same overload as CharSequence.
        showAlert(context, title, message, "OK", null);
    }

    /**
     * To show an alert to the user. This alert can be given a name of its yes/positive button and an onclick listener as well.
     *
     * @param btnText The name of the button to be visible on the button
     * @param listener The onclick listener that can listen to this button click
     */
    public static void showAlert(Context context, CharSequence title, CharSequence message, String btnText, DialogInterface.OnClickListener listener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(btnText, listener);
        builder.show();
    }

    /**
     * To show a confirm dialog with a callback which would listen to all clicks of the button
     * @param title the name of the dialog title
     * @param msg the content of the dialog i.e. what to be asked from user
     * @param listener the listener that will handle 'yes' button's clicks
     */
    public static void showConfirm(Context context, String title, String msg, DialogInterface.OnClickListener listener) {
        // The "No" button gets no listener; only Yes clicks reach the callback.
        showConfirm(context, title, msg, "Yes", listener, "No", null);
    }

    /**
     * To show a confirm dialog with a callback which would listen to all clicks of the button
     * @param title the name of the dialog title
     * @param msg the content of the dialog i.e. what to be asked from user
     * @param yesBtnName the name of the positive button
     * @param yesListener the listener that will handle 'yes' button's clicks
     * @param noBntName the name of the negative button
     * @param noListener the listener that will handle 'no' button's clicks
     */
    public static void showConfirm(Context context, String title, String msg, String yesBtnName, DialogInterface.OnClickListener yesListener,
                                   String noBntName, DialogInterface.OnClickListener noListener) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(yesBtnName, yesListener);
        builder.setNegativeButton(noBntName, noListener);
        builder.show();
    }

    /**
     * This method tries to hide the keyboard on the screen from any fragment loaded
     * @param activity The activity from which keyboard needs to be dismissed
     *
     * @return true if keyboard was visible and then closed otherwise false
     */
    public static boolean hideKeyboard(androidx.appcompat.app.AppCompatActivity activity) {
        if(activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Needs a focused view for its window token; without one, or without an
            // InputMethodManager, false is returned.
            if(imm != null && activity.getCurrentFocus() != null) {
                // HIDE_NOT_ALWAYS leaves a keyboard that was forced open visible; the result is
                // whatever hideSoftInputFromWindow reports.
                return imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                Log.e(TAG, "There was some problem in closing keyboard");
            }

            return false;
        } else {
            Log.e(TAG, "Error closing keyboard programmatically, null activity.");
            return false;
        }
    }

    /**
     * Create random digits according to the given length
     *
     * @return random String of that many digits
     */
    public static String randomDigits(int length) {
        // Each digit is drawn independently, so leading zeros occur, e.g. length 4 may give
        // "0472". Length 0 gives "", and a negative length throws.
        final String nums = "0123456789";
        Random rnd = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(nums.charAt(rnd.nextInt(nums.length())));
        }

        return sb.toString();
    }

    /**
     * Show the toast with the give message. This is just a utility method.
     * @param msg message to show on toast
     */
    public static void showToast(Context context, String msg) {
        // A null context is logged and the toast skipped; the resource-id overload does the same.
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "Not showing toast as context is null");
        }
    }

    /**
     * Show the toast with the give message. This is just a utility method.
     * @param resId string resource of the message to show on toast
     */
    public static void showToast(Context context, int resId) {
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "Not showing toast as context is null");
        }
    }

}
