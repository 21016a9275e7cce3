package com.solvalin.unzip.tools.view

import android.content.Context
import android.os.Build
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose wrapped lines fill its whole width (justified, the last line as usual), spans
 * and links kept. Chinese text needs API 35's inter-character mode; API 26 to 34 justify by word.
 */
class AlignTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            justificationMode = Layout.JUSTIFICATION_MODE_INTER_CHARACTER
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
    }
}
