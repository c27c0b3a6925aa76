/*
 * Shows a dialog that offers the camera or the gallery as an image source and reports the picked
 * ImageProvider to the given listener. Tapping either row sends CAMERA or GALLERY and then closes
 * the dialog. The cancel button closes it without calling the listener.
 */
package com.github.dhaval2404.imagepicker.i

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.github.dhaval2404.imagepicker.R

internal object a_2 {

    fun a(
            context: Context,
            listener: com.github.dhaval2404.imagepicker.listener.ResultListener<com.github.dhaval2404.imagepicker.constant.ImageProvider>
    ) {
        // Inflated with no parent because setView makes the AlertDialog the view's container.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_app, null)
        val dialogBuilder = AlertDialog.Builder(context)
                .setTitle(R.string.title_choose_image_provider)
                .setView(view)
                .setNegativeButton(R.string.action_cancel, CancelClickListener)
        // show() returns the live dialog, and the row listeners need it to dismiss it, so they are
        // attached only after this call.
        val dialog = dialogBuilder.show()

        // Because of the safe call, a layout without this row gets no listener instead of
        // crashing.
        view.findViewById<LinearLayout>(R.id.lytCameraPick)?.setOnClickListener(CameraClickListener(listener, dialog))
        view.findViewById<LinearLayout>(R.id.lytGalleryPick)?.setOnClickListener(GalleryClickListener(listener, dialog))
    }

    private class CameraClickListener(
            private val listener: com.github.dhaval2404.imagepicker.listener.ResultListener<com.github.dhaval2404.imagepicker.constant.ImageProvider>,
            private val dialog: AlertDialog
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            listener.onResult(com.github.dhaval2404.imagepicker.constant.ImageProvider.CAMERA)
            dialog.dismiss()
        }
    }

    private class GalleryClickListener(
            private val listener: com.github.dhaval2404.imagepicker.listener.ResultListener<com.github.dhaval2404.imagepicker.constant.ImageProvider>,
            private val dialog: AlertDialog
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            listener.onResult(com.github.dhaval2404.imagepicker.constant.ImageProvider.GALLERY)
            dialog.dismiss()
        }
    }

    /**
     * AlertDialog dismisses itself after any button click, so this no-op handler is enough to make
     * cancel close the dialog.
     */
    private object CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            // Do nothing
        }
    }
}
