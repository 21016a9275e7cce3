package com.solvalin.unzip.tools.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solvalin.unzip.databinding.ItemEditViewBinding
import com.solvalin.unzip.tools.TimeUtils

/**
 * Picks the part of a clip to keep: a RangeSlider over the clip's length, with the chosen start
 * and end shown below it. Times are in milliseconds.
 */
class VDurationCutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), RangeSlider.OnRangeChangeListener {

    interface IOnRangeChangeListener {
        fun onKeyDown()
        fun onKeyUp(startTime: Int, endTime: Int)
    }

    private val binding = ItemEditViewBinding.inflate(LayoutInflater.from(context), this)
    private var duration = 0L
    private var listener: IOnRangeChangeListener? = null

    init {
        binding.rangeSlider.setRangeChangeListener(this)
    }

    /** The clip's length; the range goes back to the whole clip. */
    fun setMediaFileInfo(duration: Long?) {
        this.duration = duration ?: 0
        binding.rangeSlider.setRange(0, binding.rangeSlider.tickCount)
        showTip(0, this.duration.toInt())
    }

    fun setRangeChangeListener(listener: IOnRangeChangeListener) {
        this.listener = listener
    }

    override fun onKeyDown() {
        listener?.onKeyDown()
    }

    override fun onKeyUp(leftIndex: Int, rightIndex: Int) {
        val ticks = binding.rangeSlider.tickCount
        val start = (duration * leftIndex / ticks).toInt()
        val end = (duration * rightIndex / ticks).toInt()
        showTip(start, end)
        listener?.onKeyUp(start, end)
    }

    private fun showTip(start: Int, end: Int) {
        binding.tvTip.text = "已选取：" + TimeUtils.formatTimeMin(start.toLong()) + " - " +
                TimeUtils.formatTimeMin(end.toLong())
    }
}
