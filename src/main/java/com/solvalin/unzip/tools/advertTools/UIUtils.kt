/*
 * Reads the screen size from the context's display metrics and converts pixels to dp by dividing
 * by density.
 */
package com.solvalin.unzip.tools.advertTools

import android.content.Context

/** Screen sizes and dp conversion for the ad slots. */
object UIUtils {

    /**
     * Not rounded: 300 px at density 2.0 gives 150.0 dp.
     */
    fun px2dip(context: Context, pxValue: Float): Float =
        pxValue / context.resources.displayMetrics.density

    fun getScreenWidthDp(context: Context): Float =
        px2dip(context, getScreenWidthInPx(context).toFloat())

    fun getScreenWidthInPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * In pixels, not dp.
     */
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
