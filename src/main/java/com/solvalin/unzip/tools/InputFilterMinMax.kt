package com.solvalin.unzip.tools

import android.text.InputFilter
import android.text.Spanned

/** Refuses an edit whose resulting text is not a number within [min]..[max]; empty text passes. */
class InputFilterMinMax(private val min: Float, private val max: Float) : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val text = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (text.isEmpty()) return null
        val value = text.toFloatOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
