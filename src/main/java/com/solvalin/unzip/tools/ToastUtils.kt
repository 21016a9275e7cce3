package com.solvalin.unzip.tools

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object ToastUtils {

    /** At the bottom, where a toast shows by default. */
    fun showLongToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }

    /** Centred across, at the top of the screen. */
    fun showLongToastCenter(context: Context, msg: String) {
        show(context, msg, Gravity.CENTER_HORIZONTAL or Gravity.TOP)
    }

    /** In the middle of the screen. */
    fun showLongToastCenterCenter(context: Context, msg: String) {
        show(context, msg, Gravity.CENTER)
    }

    private fun show(context: Context, msg: String, gravity: Int) {
        val toast = Toast.makeText(context, msg, Toast.LENGTH_LONG)
        toast.setGravity(gravity, 0, 0)
        toast.show()
    }
}
