/*
 * Returns true only when every permission in the array is currently granted to the context, and an
 * empty array counts as granted because zero equals zero.
 */
package com.github.dhaval2404.imagepicker.i

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

internal object e {

    private fun a(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun a(context: Context, permissions: Array<out String>) : Boolean {
        val granted = permissions.filter { permission -> a(context, permission) }
        return granted.size == permissions.size
    }
}
