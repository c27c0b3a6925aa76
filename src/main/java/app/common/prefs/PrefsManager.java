package app.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.Logger;

/**
 * Static wrapper over one private preferences file. init must run before any other method, because
 * prefs stays null until then.
 */
public class PrefsManager {

    /**
     * Logging tag.
     */
    private static final String TAG = "a";

    /**
     * Shared preferences reference.
     */
    public static SharedPreferences prefs;

    /**
     * Get the instance of the shared preferences.
     */
    public static void init(Context context) {
        prefs = context.getSharedPreferences("au_lorvovex_shared_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Puts the string value in shared preferences file.
     *
     * @param key   Key to be stored.
     * @param value Value to be stored.
     */
    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously and blocks the calling thread until the file is saved.
        editor.commit();
    }

    public static String getString(String key) {
        // A missing key gives null. getLong gives 0 and getBoolean gives false, so an absent value
        // looks the same as a stored default.
        return prefs.getString(key, null);
    }

    /**
     * Puts the long value in shared preferences file.
     *
     * @param key   Key to be stored.
     * @param value Value to be stored.
     */
    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(String key) {
        return prefs.getLong(key, 0);
    }

    /**
     * Puts the boolean value in shared preferences file.
     *
     * @param key   Key to be stored.
     * @param value Boolean value to be stored.
     */
    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * Clear the shared preferences.
     */
    public static void clear() {
        // Removes every key in this preferences file, not only the keys written through this
        // class.
        Logger.logInfo(TAG, "Clearing app shared preferences.");
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }
}
