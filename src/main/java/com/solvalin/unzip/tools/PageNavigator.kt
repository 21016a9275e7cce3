/*
 * Starts the activity of reified type T from any Context, packing the given key/value pairs into
 * the Intent extras with bundleOf.
 */
package com.solvalin.unzip.tools

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf

object PageNavigator {
    inline fun <reified T : AppCompatActivity> startActivity(context: Context, vararg pairs: Pair<String, Any?>) = context.startActivity(
            Intent(
                    context, T::class.java
            ).putExtras(bundleOf(*pairs))
    )
}
