/*
 * Bottom-anchored dialog that lets the user pick two volume factors, one for video and one for
 * audio, with two seek bars. showDiaLog seeds both values and shows the dialog. Each slider's
 * progress is divided by 100 and stored in the matching field as it moves. The confirm button
 * hands the current pair to the listener and then dismisses.
 */
package com.solvalin.unzip.tools.view

import android.content.Context
import android.view.Gravity
import android.view.WindowManager.LayoutParams
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingDialog
import com.solvalin.unzip.databinding.DialogVideoVoiceBinding

class VideoVoiceDialog(context: Context, mOnDiaClickListener: OnDiaLogClickListener?) :
    BaseBindingDialog<DialogVideoVoiceBinding>(context, R.style.DialogTheme) {
    /**
     * This is the value reported on confirm, and it keeps whatever showDiaLog set until the video
     * slider moves.
     */
    private var mVideoVolume = 1f
    private var mAudioVolume = 1f
    /**
     * Sets the starting values before showing, so a confirm without touching either slider returns
     * exactly these two numbers.
     */
    fun showDiaLog(videoVolume: Float, audioVolume: Float) {
        mVideoVolume = videoVolume
        mAudioVolume = audioVolume
        setCancelable(true)
        show()
    }

    init {
        // Pins the window to the bottom, stretches it to full width with content height, and
        // removes the decor padding so the layout reaches the screen edges.
        window?.run {
            //进去动画
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialog_Animation)
            //设置边框
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            lp.width = LayoutParams.MATCH_PARENT
            lp.height = LayoutParams.WRAP_CONTENT
            attributes = lp
        }
        setCancelable(true)

        binding.seekVideo.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // A progress of 50 becomes 0.5f, and the label then shows "0.5".
                mVideoVolume = progress.toFloat() / 100
                binding.videoText.text = mVideoVolume.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        binding.seekAudio.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                mAudioVolume = progress.toFloat() / 100
                binding.audioText.text = mAudioVolume.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.viewConfirm.setOnClickListener {
            // Reads the fields at click time, so the latest slider positions are the ones
            // reported; dismiss still runs when no listener was given.
            mOnDiaClickListener?.onConfirmListener(mVideoVolume, mAudioVolume)
            dismiss()
        }
    }

    /**
     * 设置点击操作的回调
     */
    interface OnDiaLogClickListener {
        fun onConfirmListener(videoVolume: Float, audioVolume: Float)
    }
}
