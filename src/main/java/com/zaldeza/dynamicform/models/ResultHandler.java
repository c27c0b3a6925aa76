package com.zaldeza.dynamicform.models;

import android.content.Intent;

/**
 * An interface used as a callback handler for result and request code triggered by other activity
 * */
public interface ResultHandler {
    /**
     * Takes the same arguments as the Android activity-result and permission callbacks, so a host
     * can forward them unchanged.
     */
    int onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults
    );
}
