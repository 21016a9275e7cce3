package com.solvalin.unzip.tools

import android.content.Context

object DensityUtil {

    /** dp to whole pixels, rounded. */
    fun dip2px(context: Context, dpValue: Float): Int =
        (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
}
