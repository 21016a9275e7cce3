/*
 * Lets the user trim a video. It receives a MediaInfo through the intent, plays it, and takes a
 * start and end time from VDurationCutView. On confirm it runs an FFmpeg time-cut into a new
 * gallery location, scans the result, opens it in VideoPlayActivity and closes itself. mStartTime
 * and mEndTime are shared between the range listener and runFFmpeg, and mVideoPath from onInitData
 * is read by every later step.
 */
package com.solvalin.unzip.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.bumptech.glide.Glide
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityVideoCutBinding
import com.solvalin.unzip.tools.AdvertUtils
import com.solvalin.unzip.tools.FFmpeg.FFmpegHelper
import com.solvalin.unzip.tools.FFmpeg.VideoCmds
import com.solvalin.unzip.tools.FileUriUtils
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.SingleMediaScanner
import com.solvalin.unzip.tools.SpUtils
import com.solvalin.unzip.tools.advertTools.BannerTools
import com.solvalin.unzip.tools.advertTools.IncentiveTools
import com.solvalin.unzip.tools.view.HintDialog
import com.solvalin.unzip.tools.view.ShowVipDialog
import com.solvalin.unzip.tools.view.VDurationCutView
import cn.jzvd.Jzvd

class VideoCutActivity : BaseActivityKt<ActivityVideoCutBinding>(),
    VDurationCutView.IOnRangeChangeListener {

    private val mHintDialog: HintDialog by lazy { HintDialog(this) }
    private var mMediaInfo: MediaInfo? = null
    private var mVideoPath: String? = null
    private var mVideoPathFormat: String? = null
    /**
     * Start and end are in the same unit as MediaInfo.duration. The end is filled in from the
     * duration in onInitView.
     */
    private var mStartTime = 0
    private var mEndTime = 0
    var mSavePath: String = ""

    override fun onInitData() {
        mMediaInfo = intent.getParcelableExtra("INTENT_VIDEO_PATH")
        mVideoPath = mMediaInfo?.path
        // If the extra or its path is null, this throws, so the activity needs a MediaInfo with a
        // path.
        mVideoPathFormat = FilesTool.getFormatName(mVideoPath!!)
        if (SpUtils.getBoolean("showAdvert", false) == true) {
            BannerTools().showAdvertising(this, binding.viewAd)
        }
    }

    override fun onInitView() {
        initToolBar(binding.toolbar, "")
        binding.viewTitle.text = mMediaInfo?.displayName
        binding.viewVideos.setUp(mVideoPath, "", 0)
        Glide.with(this).load(mVideoPath).into(binding.viewVideos.posterImageView)
        binding.viewVideos.fullscreenButton.visibility = View.GONE
        binding.cutView.setMediaFileInfo(mMediaInfo?.duration)
        binding.viewVideos.startVideo()
        binding.cutView.setRangeChangeListener(this)
        // Setting the end to the full duration means confirming without moving a handle cuts from
        // 0 to the end. toInt truncates the duration.
        mEndTime = mMediaInfo!!.duration.toInt()
    }

    override fun onInitClick() {
        binding.viewConfirm.setOnClickListener {
            // When the VIP dialog applies, the cut only runs after the rewarded ad reports
            // success. A failed or skipped ad leaves the screen as it is.
            if (AdvertUtils.bShowVipDialog("VideoCutActivity")) {
                ShowVipDialog(this, "VideoCutActivity", object : ShowVipDialog.OnDiaLogClickListener {
                    override fun onWatchTv() {
                        IncentiveTools.showAdvertising(
                            this@VideoCutActivity,
                            this@VideoCutActivity,
                            object : IncentiveTools.IncentiveListener {
                                override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
                                    if (isSuccess) {
                                        runFFmpeg()
                                    }
                                }
                            })
                    }
                }).show()
            } else {
                runFFmpeg()
            }
        }
    }

    fun runFFmpeg() {
        showLoadingDialog(getString(R.string.audio_pross_1))
        // The output extension repeats the input format, so the cut keeps the same container type.
        val uri = FilesTool.getSaveToGalleryVideoUri(this, "." + mVideoPathFormat, "视频裁剪")
        // FFmpeg writes to this path resolved from the content URI, not to the URI itself. Later
        // steps scan and play the same path.
        mSavePath = FileUriUtils.getByUri(this, uri).toString()
        FFmpegHelper.executeRxJava(
            "",
            VideoCmds.getVideoTimeCutCmd(mVideoPath!!, mStartTime, mEndTime, mSavePath),
            object : FFmpegHelper.FFmpegListener {
                override fun onProgress(progress: Int) {
                    // Calling showLoadingDialog again updates the shown text with the current
                    // percentage.
                    showLoadingDialog(getString(R.string.audio_pross) + progress + "%")
                }

                override fun onError(message: String) {
                    hideLoadingDialog()
                    mHintDialog.showDiaLog(getString(R.string.run_error))
                }

                override fun onFinish() {
                    // The usage count for the VIP gate only grows when a cut finishes.
                    AdvertUtils.putTimes("VideoCutActivity")
                    // The new file is scanned before playback, so it is indexed before the player
                    // and the refresh event use it.
                    SingleMediaScanner(this@VideoCutActivity, mSavePath, object : SingleMediaScanner.ScanListener {
                        override fun onScanFinish() {
                            hideLoadingDialog()
                            VideoPlayActivity.startActivity(this@VideoCutActivity, mSavePath)
                            // Posting sticky lets a list screen that subscribes after this
                            // activity finishes still get the refresh.
                            LiveDataBus.with("REFRESH_VIDEO_LIST").postStickyData("REFRESH_VIDEO_LIST")
                            finish()
                        }
                    })
                }

                override fun onCancel() {
                    hideLoadingDialog()
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen releases the player, so playback doesn't continue in the background.
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // When the player handles Back itself (backPress returns true), the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    // Stores the selected cut range once the user releases a handle
    override fun onKeyUp(startTime: Int, endTime: Int) {
        mStartTime = startTime
        mEndTime = endTime
    }

    /**
     * Pressing a handle does nothing, because the range is only stored on release.
     */
    override fun onKeyDown() {}

    companion object {
        @JvmStatic
        fun startActivity(context: Context, parcelable: Parcelable?) {
            val bundle = Bundle()
            val intent = Intent(context, VideoCutActivity::class.java)
            // The key must match the one read in onInitData. A null parcelable makes that screen
            // fail at its path lookup.
            bundle.putParcelable("INTENT_VIDEO_PATH", parcelable)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
