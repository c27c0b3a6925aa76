/*
 * Creates an empty JPEG file, named by the current time, in the Camera folder of the public DCIM
 * directory and returns it, or returns null if an IOException occurs.
 */
package com.github.dhaval2404.imagepicker.i

import android.os.Environment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal object b_2 {

    private fun b(): String {
        // Millisecond precision makes a name clash unlikely for captures taken within the same
        // second.
        val format = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault())
        return format.format(Date())
    }

    fun a(): File? {
        try {
            // Create an image file name
            val imageFileName = "IMG_" + b() + ".jpg"
            val storageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }

            val mFile = File(storageDir, imageFileName)
            // Returns false without throwing if the file already exists, and the file is returned
            // either way.
            mFile.createNewFile()
            return mFile
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }
}
