// Stand-in for com.github.dhaval2404.imagepicker.ImagePicker of the dhaval2404 ImagePicker library (not
// served by the registry). start(requestCode) sends the system camera or gallery intent from the
// activity (asking which one through the library's own dialog, i/a_2, when both are allowed); the
// result comes back to the activity under that request code, and getFilePath turns it into a file.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.listener.ResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePicker {
    public static final int RESULT_ERROR = 64;
    static final String EXTRA_ERROR = "extra.error";
    public static final Companion Companion = new Companion();
    private static Context appContext;

    public static class Companion {
        public Builder with(Activity activity) {
            appContext = activity.getApplicationContext();
            return new Builder(activity);
        }

        /** Copies the picked or taken image into the app's cache and returns its path, or null. */
        public String getFilePath(Intent data) {
            // Unlike the library, which reads a path from a result extra, this copies the returned
            // content into the cache; it gives null if with() was never called.
            if (data == null || appContext == null) return null;
            File file = new File(appContext.getCacheDir(), "image_picker_" + System.currentTimeMillis() + ".jpg");
            try {
                Uri uri = data.getData();
                if (uri != null) {
                    try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    }
                } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    try (OutputStream out = new FileOutputStream(file)) {
                        ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                    }
                } else {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
            return file.getAbsolutePath();
        }

        public String getError(Intent data) {
            String error = data == null ? null : data.getStringExtra(EXTRA_ERROR);
            return error != null ? error : "Unknown Error!";
        }
    }

    public static class Builder {
        private final Activity activity;
        private ImageProvider imageProvider = ImageProvider.BOTH;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder cameraOnly() {
            imageProvider = ImageProvider.CAMERA;
            return this;
        }

        public Builder galleryOnly() {
            imageProvider = ImageProvider.GALLERY;
            return this;
        }

        public void start(final int reqCode) {
            if (imageProvider != ImageProvider.BOTH) {
                launch(imageProvider, reqCode);
                return;
            }
            com.github.dhaval2404.imagepicker.i.a_2.INSTANCE.a(activity, new ResultListener<ImageProvider>() {
                @Override
                public void onResult(ImageProvider provider) {
                    if (provider != null) launch(provider, reqCode);
                }
            });
        }

        private void launch(ImageProvider provider, int reqCode) {
            // No EXTRA_OUTPUT is passed, so the camera returns only a small bitmap in the data
            // extra, which getFilePath saves at JPEG quality 90; the library hands the camera a
            // file.
            Intent intent = provider == ImageProvider.CAMERA
                    ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, reqCode);
        }
    }
}
