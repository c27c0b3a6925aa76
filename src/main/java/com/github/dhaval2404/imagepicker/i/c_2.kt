/*
 * Shrinks an image file to fit a requested width and height, turns it upright from its EXIF
 * orientation, and writes it compressed to a destination path. The public a opens the output and
 * delegates to the private decoder. That decoder reads only the bounds first and picks a target
 * size that keeps the aspect ratio. It then asks the third a for a power-of-two sample size,
 * decodes, scales onto an exact-size canvas and rotates.
 */
package com.github.dhaval2404.imagepicker.i

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal object c_2 {

    /**
     * The parent directory is created if missing. The stream is flushed and closed in finally even
     * when decoding or compression throws, and by then FileOutputStream has already created or
     * emptied the destination file.
     */
    @Throws(IOException::class)
    fun a(
            imageFile: File,
            reqWidth: Float,
            reqHeight: Float,
            compressFormat: Bitmap.CompressFormat,
            quality: Int,
            destinationPath: String
    ): File {
        val fileOutputStream: FileOutputStream?
        val file = File(destinationPath).parentFile
        if (!file.exists()) {
            file.mkdirs()
        }
        fileOutputStream = FileOutputStream(destinationPath)
        try {
            val bmp = a(imageFile, reqWidth, reqHeight)
            bmp!!.compress(compressFormat, quality, fileOutputStream)
        } finally {
            fileOutputStream.flush()
            fileOutputStream.close()
        }

        return File(destinationPath)
    }

    private fun a(file: File, reqWidth: Float, reqHeight: Float): Bitmap? {
        val options = BitmapFactory.Options()
        // In this bounds-only pass only outWidth and outHeight are filled, no pixels are
        // allocated, and decodeFile returns null.
        options.inJustDecodeBounds = true
        var bmp: Bitmap? = BitmapFactory.decodeFile(file.absolutePath, options)

        var actualHeight = options.outHeight
        var actualWidth = options.outWidth
        val imgRatio = actualWidth.toFloat() / actualHeight
        val maxRatio = reqWidth / reqHeight

        // Fits the image inside the box without changing its aspect ratio, and images already
        // inside both limits keep their size. Example: 4000x3000 into 1000x1000 gives an imgRatio
        // of 1.33, above a maxRatio of 1, so the height becomes 1000/4000*3000 = 750 and the width
        // 1000.
        if (actualHeight > reqHeight || actualWidth > reqWidth) {
            if (imgRatio < maxRatio) {
                actualWidth = (reqHeight / actualHeight * actualWidth).toInt()
                actualHeight = reqHeight.toInt()
            } else if (imgRatio > maxRatio) {
                actualHeight = (reqWidth / actualWidth * actualHeight).toInt()
                actualWidth = reqWidth.toInt()
            } else {
                actualHeight = reqHeight.toInt()
                actualWidth = reqWidth.toInt()
            }
        }

        // setup sample size according to the required width and height
        options.inSampleSize = a(options, actualWidth, actualHeight)

        options.inJustDecodeBounds = false
        options.inDither = false
        options.inPurgeable = true
        options.inInputShareable = true
        options.inTempStorage = ByteArray(16 * 1024)

        try {
            bmp = BitmapFactory.decodeFile(file.absolutePath, options)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
        }

        val scaledBitmap = try {
            Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888)
        } catch (exception: OutOfMemoryError) {
            exception.printStackTrace()
            null
        }

        // After the full decode, outWidth and outHeight hold the sampled bitmap's size, so these
        // ratios stretch it to the exact target. In the example, the decoded 1000x750 gives ratios
        // of 1.
        val ratioX = actualWidth / options.outWidth.toFloat()
        val ratioY = actualHeight / options.outHeight.toFloat()
        val middleX = actualWidth / 2.0f
        val middleY = actualHeight / 2.0f

        val scaleMatrix = Matrix()
        // The bitmap is drawn centred on the canvas and scaled about that centre, so the result
        // covers the whole canvas.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

        val canvas = Canvas(scaledBitmap!!)
        canvas.setMatrix(scaleMatrix)
        canvas.drawBitmap(bmp!!, middleX - bmp.width / 2, middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
        bmp.recycle()

        var exif: ExifInterface
        try {
            exif = ExifInterface(file.absolutePath)

            // A missing tag reads as 0. Values 6, 3 and 8 are ExifInterface's rotate 90, 180 and
            // 270 codes, and every other value, mirrored ones included, keeps the identity matrix.
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            val matrix = Matrix()
            if (orientation == 6) {
                matrix.postRotate(90f)
            } else if (orientation == 3) {
                matrix.postRotate(180f)
            } else if (orientation == 8) {
                matrix.postRotate(270f)
            }
            var b1 = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
            return b1
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Reached only when reading the EXIF data throws, so the image is returned unrotated.
        return scaledBitmap
    }


    /**
     * Doubles the sample size while both halved original dimensions, divided by it, still reach
     * the target. Example: 4000x3000 to 1000x750 halves to 2000x1500. A size of 2 gives 1000x750,
     * which still qualifies, so 4 is tried, 375 falls short, and 4 is returned. Returns 1 when the
     * image is within both limits.
     */
    private fun a(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            inSampleSize = 2

            val halfHeight = height / 2
            val halfWidth = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }
}
