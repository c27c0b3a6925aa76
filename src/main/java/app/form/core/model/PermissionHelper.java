/*
 * One instance serves one request code. setCallback both stores the callback and starts the check,
 * so it must come after construction and before any result is forwarded. handleResult ignores
 * other request codes and any result that arrives before a callback is set.
 */
package app.form.core.model;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for a set of runtime permissions under one request code and tells the callback whether
 * all of them were granted. The answer arrives through handleResult, which the activity's
 * onRequestPermissionsResult forwards.
 */
public class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    private final Activity activity;
    private final String[] permissions;
    private final int requestCode;
    private PermissionCallback callback;

    public PermissionHelper(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    /**
     * Reports at once when everything is already granted; otherwise asks the user.
     */
    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
        // With an empty permissions array, hasPermissions returns true, so onGranted runs straight
        // away.
        if (hasPermissions(permissions)) {
            callback.onGranted();
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            // The first permission that is not granted ends the loop; the others are not checked.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode || callback == null) {
            return;
        }
        // Starts false when the result array is empty, which happens when the request is
        // interrupted, so that case counts as denied. Example: results {granted, denied} leave
        // granted false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
