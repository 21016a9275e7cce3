package com.solvalin.unzip.tools

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

object StatusBarUtils {

    /**
     * The content is drawn under a transparent status bar unless [fitSystemWindow] or [normal]
     * keeps it below the bar (a [normal] bar also keeps its colour). [dark] or [isLightStatusBar]
     * gives dark status bar icons, [isLightNavigationBar] dark navigation bar icons; [immersion]
     * hides the status bar.
     */
    fun setStatusBar(
        activity: Activity,
        fitSystemWindow: Boolean = false,
        dark: Boolean = false,
        normal: Boolean = false,
        immersion: Boolean = false,
        isLightStatusBar: Boolean = false,
        isLightNavigationBar: Boolean = false
    ) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, fitSystemWindow || normal)
        if (!normal) window.statusBarColor = Color.TRANSPARENT
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = dark || isLightStatusBar
        controller.isAppearanceLightNavigationBars = isLightNavigationBar
        if (immersion) controller.hide(WindowInsetsCompat.Type.statusBars())
    }
}
