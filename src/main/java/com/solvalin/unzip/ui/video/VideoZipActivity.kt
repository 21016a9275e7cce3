/*
 * Previews a picked video and re-encodes it smaller with ffmpeg in one of two ways: a fixed level
 * chosen by radio buttons, or a bitrate scaled down from the source's average bitrate by the
 * seek-bar percentage. The path comes from a MediaInfo parcelable in the intent. initSeek then
 * reads that path's duration and byte size, which the bitrate mode depends on. Either confirm
 * button may first pass through a dialog and a rewarded ad, and encoding starts only when the ad
 * reports success. When the encode finishes, the output is media-scanned, opened in
 * VideoPlayActivity, a list refresh is posted, and this screen closes.
 */
package com.solvalin.unzip.ui.video

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Parcelable
import android.text.format.Formatter
import android.util.Log
import android.view.View
import android.widget.SeekBar
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityVideoZipBinding
import com.solvalin.unzip.tools.AdvertUtils
import com.solvalin.unzip.tools.FFmpeg.FFmpegHelper
import com.solvalin.unzip.tools.FFmpeg.VideoCmds
import com.solvalin.unzip.tools.FileUriUtils
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.SingleMediaScanner
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.advertTools.IncentiveTools
import com.solvalin.unzip.tools.view.HintDialog
import com.solvalin.unzip.tools.view.ShowVipDialog
import java.io.File

class VideoZipActivity : BaseActivityKt<ActivityVideoZipBinding>() ,IncentiveTools.IncentiveListener {

    /**
     * Set only in onInitData. initSeek and both encoders read it, so onInitData must run before
     * them.
     */
    private var mVideoPath: String? = null
    private var mVideoPathFormat: String? = null
    /**
     * Source size in bytes. It stays 0 if initSeek fails.
     */
    private var mVideoSize: Long = 0
    /**
     * Size estimate shown under the seek bar. It uses the same byte arithmetic as targetBufSize in
     * runBitrateFFmpeg, which reads the seek bar itself rather than this field.
     */
    private var mVideoSizeAfter: Long = 0
    private val mHintDialog: HintDialog by lazy {
        HintDialog(this)
    }
    var mSavePath = ""
    /**
     * Duration in milliseconds, as MediaMetadataRetriever reports it. 0 means unknown, and
     * runBitrateFFmpeg refuses to run.
     */
    private var mDuration: Long = 0
    private var mMediaInfo: MediaInfo? = null
    /**
     * Passed to VideoCmds.videoCrfZip. The start value of 30 matches what the viewMedium button
     * sets.
     */
    private var crfLevel = 30
    /**
     * Records which button started the request, so onListener reruns the matching encode: 0 for
     * runCrfFFmpeg, anything else for runBitrateFFmpeg.
     */
    private var compressMode:Int? = 0

    override fun onInitData() {
        // The key must match the one startActivity puts in the bundle.
        mMediaInfo = intent.getParcelableExtra("INTENT_VIDEO_PATH")
        mVideoPath = mMediaInfo?.path
        binding.viewVideos.setUp(mVideoPath, "",0)
        binding.viewVideos.fullscreenButton.visibility = View.GONE
        binding.viewVideos.startVideo()
        Glide.with(this).load(mVideoPath).into(binding.viewVideos.posterImageView)
        StatusBarUtils.setStatusBar(this, false, false)
    }

    override fun onInitView() {
        initToolBar(binding.toolbar,getString(R.string.videozip))
        initSeek()
        initRadio()
        initRadioType()
    }

    override fun onInitClick() {
        binding.viewConfirmBottom.setOnClickListener {
            // Set before any dialog or ad, so the activity's own onListener knows to rerun the
            // level-based encode.
            compressMode = 0
            //是否可以观看激励广告
            if (AdvertUtils.bShowVipDialog("VideoZipActivity")){
                ShowVipDialog(this, "VideoZipActivity", object : ShowVipDialog.OnDiaLogClickListener {
                    override fun onWatchTv() {
                        IncentiveTools.showAdvertising(
                            this@VideoZipActivity,
                            this@VideoZipActivity,
                            object : IncentiveTools.IncentiveListener {
                                //Advertising play Listener
                                override fun onListener(
                                    isSuccess: Boolean,
                                    errorMsg: String?,
                                    errorCode: Int?
                                ) {
                                    if (isSuccess) {
                                        runCrfFFmpeg()
                                    }
                                }
                            })
                    }
                }).show()
            }else{
                runCrfFFmpeg()
            }
        }
        binding.viewConfirm.setOnClickListener {
            // Any value other than 0 makes onListener pick runBitrateFFmpeg.
            compressMode = 1
            //是否可以观看激励广告
            if (AdvertUtils.bShowVipDialog("VideoZipActivity")){
                ShowVipDialog(this, "VideoZipActivity", object : ShowVipDialog.OnDiaLogClickListener {
                    override fun onWatchTv() {
                        IncentiveTools.showAdvertising(
                            this@VideoZipActivity,
                            this@VideoZipActivity,
                            object : IncentiveTools.IncentiveListener {
                                //Advertising play Listener
                                override fun onListener(
                                    isSuccess: Boolean,
                                    errorMsg: String?,
                                    errorCode: Int?
                                ) {
                                    if (isSuccess) {
                                        runBitrateFFmpeg()
                                    }
                                }
                            })
                    }
                }).show()
            }else{
                runBitrateFFmpeg()
            }
        }
    }

    fun runBitrateFFmpeg() {
        // No bitrate can be worked out without the duration, which initSeek could not read.
        if (mDuration == 0L) {
            mHintDialog.showDiaLog(getString(R.string.not_sup))
            return
        }
        //获取原视频码率
        val bitRateInfo = getBitRateInfo(mVideoPath, mDuration)
        // Worked example: 10,000,000 bytes over 20,000 ms gives 4000, and at 50% progress the
        // target becomes 4000 * 50 / 100 = 2000, sent as "2000k".
        Log.e("$mDuration-----", bitRateInfo.toString())
        //根据填写比例计算出压缩码率
        val targetBitRate = bitRateInfo * binding.viewSeek.progress / 100
        // A byte count with ffmpeg's "B" suffix; a formatted size is in the device's language.
        val targetBufSize = "${mVideoSize * binding.viewSeek.progress / 100}B"
        showLoadingDialog(getString(R.string.audio_pross_1))
        // Each run asks for a new gallery video URI and converts it to a file path. The finish
        // callbacks later scan and play that path.
        mSavePath = FileUriUtils.getByUri(this,
            FilesTool.getSaveToGalleryVideoUri(this, ".mp4", "压缩")
        ).toString()
        FFmpegHelper.executeRxJava("VideoZipActivity", VideoCmds.videoBitrateZip(mVideoPath!!, "${targetBitRate}k", targetBufSize, mSavePath),object :FFmpegHelper.FFmpegListener{
            override fun onProgress(progress: Int) {
                // Called repeatedly, so each progress report replaces the loading text, for
                // example "…42%".
                showLoadingDialog(getString(R.string.audio_pross)+progress+"%")
            }

            override fun onError(message: String) {
                hideLoadingDialog()
                mHintDialog.showDiaLog(getString(R.string.run_error))
            }

            override fun onFinish() {
                // The loading dialog stays up until the new file is scanned. Only then are the
                // player and the list refresh started, so they see the scanned file.
                SingleMediaScanner(this@VideoZipActivity, mSavePath, object : SingleMediaScanner.ScanListener {
                    override fun onScanFinish() {
                        hideLoadingDialog()
                        VideoPlayActivity.startActivity(this@VideoZipActivity, mSavePath)
                        LiveDataBus.with("REFRESH_VIDEO_LIST").postStickyData("REFRESH_VIDEO_LIST")
                        // Closing here means a back press from the player does not return to this
                        // screen.
                        finish()
                    }
                })
            }

            override fun onCancel() {
                hideLoadingDialog()
            }
        })
    }

    /**
     * Unlike the bitrate mode, this needs neither duration nor size, so it still runs when
     * initSeek failed.
     */
    fun runCrfFFmpeg() {
        showLoadingDialog(getString(R.string.audio_pross_1))
        mSavePath = FileUriUtils.getByUri(this,
            FilesTool.getSaveToGalleryVideoUri(this, ".mp4", "压缩")
        ).toString()
        FFmpegHelper.executeRxJava("VideoZipActivity",VideoCmds.videoCrfZip(mVideoPath!!,crfLevel,mSavePath),object :FFmpegHelper.FFmpegListener{
            override fun onProgress(progress: Int) {
                showLoadingDialog(getString(R.string.audio_pross)+progress+"%")
            }

            override fun onError(message: String) {
                hideLoadingDialog()
                mHintDialog.showDiaLog(getString(R.string.run_error))
            }

            override fun onFinish() {
                SingleMediaScanner(this@VideoZipActivity, mSavePath, object : SingleMediaScanner.ScanListener {
                    override fun onScanFinish() {
                        hideLoadingDialog()
                        VideoPlayActivity.startActivity(this@VideoZipActivity, mSavePath)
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

    private fun initRadioType() {
        // Switches which of the two title rows is visible for the viewBili and viewWendin choices.
        // Other ids leave both rows unchanged.
        binding.viewGroupYasuo.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.viewBili -> {
                    binding.llTitle02.visibility = View.GONE
                    binding.llTitle.visibility = View.VISIBLE
                }
                R.id.viewWendin -> {
                    binding.llTitle02.visibility = View.VISIBLE
                    binding.llTitle.visibility = View.GONE
                }
            }
        }
    }

    private fun initRadio() {
        // Maps the quality buttons to levels: viewHeight 20, viewHeigher 25, viewMedium 30,
        // viewLower 35, viewLow 40. Any other id keeps the current crfLevel.
        binding.viewGroup.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.viewHeigher -> {
                    crfLevel = 25
                }
                R.id.viewHeight -> {
                    crfLevel = 20
                }
                R.id.viewLow -> {
                    crfLevel = 40
                }
                R.id.viewLower -> {
                    crfLevel = 35
                }
                R.id.viewMedium -> {
                    crfLevel = 30
                }
                else -> {}
            }
        }
    }

    private fun initSeek() {
        // A failure here (bad path, missing duration) is shown as not supported, leaving
        // mDuration and mVideoSize at 0 and the seek listener unset.
        runCatching {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(mVideoPath)
            val extractMetadata =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A missing duration makes the !! throw, which sends control to onFailure.
            mDuration = extractMetadata!!.toLong()
            val file = File(mVideoPath)
            mVideoSize = file.length()
            // The labels start at half size to match the "50%" text set below, before the user
            // moves the bar.
            mVideoSizeAfter = (mVideoSize * 0.5).toLong()
            binding.viewOriginalSize.text = Formatter.formatFileSize(this, mVideoSize)
            binding.viewZipSize.text = Formatter.formatFileSize(this, mVideoSizeAfter)
            binding.viewProgress.text = "50%"
            binding.viewSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    binding.viewProgress.text = "$progress%"
                    // Example: a 10,000,000-byte source at progress 30 shows the formatted size of
                    // 3,000,000 bytes.
                    binding.viewZipSize.text = Formatter.formatFileSize(this@VideoZipActivity, mVideoSize * progress / 100)
                    mVideoSizeAfter = mVideoSize * progress / 100
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }.onFailure { mHintDialog.showDiaLog(getString(R.string.not_sup)) }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback in every Jzvd player, so the preview does not keep playing in the
        // background.
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // When the player consumes the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    //获取视频码率
    fun getBitRateInfo(path: String?, time: Long): Int {
        // Bytes times 8, divided by milliseconds, gives bits per millisecond, which equals
        // kilobits per second. Integer division truncates, so a 1,000-byte file over 3,000 ms
        // yields 2. The caller guarantees time is non-zero.
        return Math.abs((File(path).length() * 8 / time).toInt())
    }

    /**
     * This is the activity's own ad callback. It reruns whichever encode compressMode records, and
     * on failure it only logs the message and code.
     */
    override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
        if (isSuccess){
            if (compressMode == 0){
                runCrfFFmpeg()
            }else{
                runBitrateFFmpeg()
            }
        }else{
            Log.e("IncentiveTools:",errorMsg+"_____"+errorCode)
        }
    }

    companion object {
        /**
         * Packs the media bean under the key that onInitData reads back.
         */
        @JvmStatic fun startActivity(context: Context, bean: Parcelable?) {
            val bundle = Bundle()
            val intent = Intent(context, VideoZipActivity::class.java)
            bundle.putParcelable("INTENT_VIDEO_PATH", bean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
