/*
 * Extends the activity result callback with a hook that receives a chosen image's path.
 */
package com.zaldeza.dynamicform.models;

public interface ImageResultHandler extends ResultHandler {
    void onImageSelected(String imagePath);
}
