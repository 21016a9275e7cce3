/*
 * Compresses a batch of videos, whose MediaInfo list arrives in the launching intent, into new
 * gallery .mp4 files with ffmpeg. The work uses either a fixed CRF quality chosen by radio buttons
 * or a bitrate scaled by a seek bar percentage. onInitData reads the list and fills the adapter,
 * and initSeek probes the path that onInitData stores to label the seek bar. Each confirm button
 * records compressMode and calls videoToFolder, which starts one async task per file, waits for
 * all of them, scans the app folder and then shows a completion dialog. The ffmpeg callbacks share
 * finishedCount to update the "n/total" loading text.
 */
package com.solvalin.unzip.ui.video

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.format.Formatter
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.jzvd.Jzvd
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.VideoBatchZipAdapter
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
import com.solvalin.unzip.tools.view.ConfirmDialog
import com.solvalin.unzip.tools.view.HintDialog
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoBatchZipActivity : BaseActivityKt<ActivityVideoZipBinding>(),
    IncentiveTools.IncentiveListener {

    private var mVideoPath: String? = null
    /**
     * Filled from the "INTENT_VIDEO_PATH" extra that startActivity writes. onInitData dereferences
     * the list and its first element with !!, so a missing or empty list throws there.
     */
    private var mMediaInfoList: ArrayList<MediaInfo>? = null

    /**
     * The mode chosen by the last confirm button: 0 for CRF, and 1 for bitrate. onListener replays
     * it.
     */
    private var compressMode: Int? = 0

    /**
     * Lazy, so the dialog is built only when an ffmpeg error first needs it.
     */
    private val mHintDialog: HintDialog by lazy {
        HintDialog(this)
    }

    override fun onInitData() {
        mMediaInfoList = intent.getParcelableArrayListExtra("INTENT_VIDEO_PATH")
        mVideoPath = mMediaInfoList!![0].path
        binding.viewVideos.visibility = View.GONE
        binding.videoRecyclerView.visibility = View.VISIBLE
        StatusBarUtils.setStatusBar(this, false, false)
        initRecyclerView()
    }

    override fun onInitView() {
        initToolBar(binding.toolbar, getString(R.string.videozip))
        initSeek()
        initRadio()
        initRadioType()
        binding.llTitleSize.visibility = View.GONE
    }

    override fun onInitClick() {
        // The bottom button runs CRF mode with the current crfLevel, and the top button runs
        // bitrate mode with the seek bar percentage.
        binding.viewConfirmBottom.setOnClickListener {
            compressMode = 0
            videoToFolder(0)
        }
        binding.viewConfirm.setOnClickListener {
            compressMode = 1
            videoToFolder(1)
        }
    }

    private var mAdapter: VideoBatchZipAdapter? = null
    private fun initRecyclerView() {
        binding.videoRecyclerView.layoutManager = LinearLayoutManager(this)
            .apply { orientation = RecyclerView.VERTICAL }
        (binding.videoRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        mAdapter = VideoBatchZipAdapter()
        binding.videoRecyclerView.adapter = mAdapter
        mAdapter!!.submitList(mMediaInfoList)
    }

    /**
     * Duration in milliseconds of the first file only. Elsewhere it appears just in a log tag,
     * since each bitrate job uses its own MediaInfo duration.
     */
    private var mDuration: Long = 0L

    /**
     * Size of the first file in bytes, which is the base for the estimated output label.
     */
    private var mVideoSize: Long = 0L
    private var mVideoSizeAfter: Long = 0L

    private fun initSeek() {
        runCatching {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            // Only the first selected file is probed. Its duration and size drive the labels;
            // each file's bitrate is worked out from its own duration and size.
            mediaMetadataRetriever.setDataSource(mVideoPath)
            mDuration =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                    .toLong()
            mVideoSize = File(mVideoPath).length()
            // Half the size, matching the "50%" text set below: 80,000,000 bytes gives 40,000,000.
            mVideoSizeAfter = (mVideoSize * 0.5).toLong()
            binding.viewOriginalSize.text = Formatter.formatFileSize(this, mVideoSize)
            binding.viewZipSize.text = Formatter.formatFileSize(this, mVideoSizeAfter)
            binding.viewProgress.text = "50%"
            binding.viewSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    binding.viewProgress.text = "${progress}%"
                    binding.viewZipSize.text =
                        Formatter.formatFileSize(
                            this@VideoBatchZipActivity,
                            (mVideoSize * progress / 100)
                        )
                    mVideoSizeAfter = (mVideoSize * progress / 100)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })
        }
    }

    private var mSavePath: String = ""

    private fun runBitrateFFmpeg(videoPath: String?, dstPath: String, duration: Long) {
        val bitRateInfo = getBitRateInfo(videoPath, duration)
        Log.e("$mDuration-----", bitRateInfo.toString())
        // A 20,000,000-byte file lasting 40,000 ms gives 20,000,000 * 8 / 40,000 = 4000 kbit/s, so
        // 50% progress passes "2000k" to the command.
        val targetBitRate = bitRateInfo * binding.viewSeek.progress / 100
        // The buffer size is the same percentage of this file's size, not a bitrate, in bytes
        // with ffmpeg's "B" suffix (a formatted size is in the device's language).
        val targetBufSize = "${File(videoPath).length() * binding.viewSeek.progress / 100}B"
        // Every job in a batch uses the same "INTENT_VIDEO_ZIP_BATCH" tag.
        FFmpegHelper.executeRunCommand(
            "INTENT_VIDEO_ZIP_BATCH",
            VideoCmds.videoBitrateZip(videoPath!!, "${targetBitRate}k", targetBufSize, dstPath),
            object : FFmpegHelper.FFmpegListener {
                override fun onProgress(progress: Int) {

                }

                override fun onFinish() {
                    // finishedCount counts finished jobs across the batch and feeds the "n/total" loading
                    // text.
                    runOnUiThread {
                        // The increment runs inside runOnUiThread, so callbacks from parallel jobs
                        // update the counter one at a time on the main thread.
                        finishedCount++
                        showLoadingDialog("视频处理中($finishedCount/${mMediaInfoList!!.size})")
                    }
                }

                // An error in any one job hides the loading dialog and shows the error hint. This
                // callback does nothing to the other jobs.
                override fun onError(message: String) {
                    hideLoadingDialog()
                    runOnUiThread { mHintDialog.showDiaLog(getString(R.string.run_error)) }
                }

                override fun onCancel() {
                    hideLoadingDialog()

                }
            })
    }

    /**
     * type 0 selects CRF, and any other value selects bitrate. The loading text starts at 0/total.
     */
    private fun videoToFolder(type: Int) {
        showLoadingDialog("视频处理中(0/${mMediaInfoList!!.size})")
        lifecycleScope.launch {
            // Resolving output paths and starting the commands happen off the main thread.
            withContext(Dispatchers.Default) {
                // mapIndexed yields one Deferred per file. The index is appended to the name
                // prefix, so each output gets a distinct name.
                mMediaInfoList?.mapIndexed { index, mediaInfo ->
                    async {
                        // each task keeps its own output path, the jobs run in parallel
                        val savePath = FileUriUtils.getByUri(
                            this@VideoBatchZipActivity,
                            FilesTool.getSaveToGalleryVideoUri(
                                this@VideoBatchZipActivity, ".mp4", "压缩$index"
                            )
                        ).toString()
                        mSavePath = savePath

                        if (type == 0) {
                            runCrfFFmpeg(mediaInfo.path, savePath)
                        } else {
                            runBitrateFFmpeg(mediaInfo.path, savePath, mediaInfo.duration)
                        }
                    }
                }?.awaitAll()
                // Records one use under the "VideoBatchZipActivity" key for each batch, not for
                // each file.
                AdvertUtils.putTimes("VideoBatchZipActivity")
                // The loading dialog stays up until this scan of FilesTool.APPPath reports
                // onScanFinish.
                SingleMediaScanner(
                    this@VideoBatchZipActivity,
                    FilesTool.APPPath,
                    object : SingleMediaScanner.ScanListener {
                        override fun onScanFinish() {
                            hideLoadingDialog()
                            // The LiveDataBus posts and the dialog are run on the Main dispatcher
                            // rather than on the thread that delivers the scan callback.
                            lifecycleScope.launch(Dispatchers.Main) {
                                // Posted before the dialog is shown, so the refresh happens
                                // whichever button the user then presses.
                                LiveDataBus
                                    .with("REFRESH_VIDEO_LIST")
                                    .setStickyData("REFRESH_VIDEO_LIST")
                                val confirmDialog = ConfirmDialog(
                                    this@VideoBatchZipActivity,
                                    object : ConfirmDialog.OnDiaLogClickListener {

                                        // Confirm also posts "look_video" before finishing, while
                                        // close only finishes, so both buttons leave this screen.
                                        override fun OnConfirm() {
                                            //查看视频
                                            LiveDataBus
                                                .with("look_video")
                                                .setStickyData("look_video")
                                            finish()
                                        }

                                        override fun OnClose() {
                                            //关闭
                                            finish()
                                        }
                                    })
                                confirmDialog.showDiaLog(
                                    getString(R.string.WarPrompt),
                                    "视频处理完成",
                                    getString(R.string.check)
                                )
                            }
                        }
                    })
            }
        }

    }

    /**
     * CRF value shared by every file in a CRF batch. The default of 30 is the same value that
     * viewMedium sets.
     */
    private var crfLevel = 30

    /**
     * Reads crfLevel when each job starts, so all files in one batch get the same value unless the
     * radio choice changes mid-batch.
     */
    private fun runCrfFFmpeg(videoPath: String?, dstPath: String) {
        FFmpegHelper.executeRunCommand(
            "INTENT_VIDEO_ZIP_BATCH",
            VideoCmds.videoCrfZip(videoPath!!, crfLevel, dstPath),
            object : FFmpegHelper.FFmpegListener {
                override fun onProgress(progress: Int) {

                }

                override fun onFinish() {
                    runOnUiThread {
                        finishedCount++
                        showLoadingDialog("视频处理中($finishedCount/${mMediaInfoList!!.size})")
                    }
                }

                override fun onError(message: String) {
                    hideLoadingDialog()
                    runOnUiThread { mHintDialog.showDiaLog(getString(R.string.run_error)) }
                }

                override fun onCancel() {
                    hideLoadingDialog()
                }
            })
    }

    /**
     * Counts finished jobs and is never reset in this class, so a second batch on the same screen
     * continues from the previous count.
     */
    private var finishedCount = 0
    /**
     * Only switches which settings panel is visible. The mode itself is set solely by the confirm
     * buttons.
     */
    private fun initRadioType() {
        binding.viewGroupYasuo.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.viewBili -> {//比例
                    binding.llTitle02.visibility = View.GONE
                    binding.llTitle.visibility = View.VISIBLE
                }
                R.id.viewWendin -> {//稳定
                    binding.llTitle02.visibility = View.VISIBLE
                    binding.llTitle.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Maps each quality radio id to a CRF value. An id not listed here leaves crfLevel unchanged.
     */
    private fun initRadio() {
        binding.viewGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.viewLow -> {
                    crfLevel = 40
                }
                R.id.viewLower -> {
                    crfLevel = 35
                }
                R.id.viewMedium -> {
                    crfLevel = 30
                }
                R.id.viewHeight -> {
                    crfLevel = 20
                }
                R.id.viewHeigher -> {
                    crfLevel = 25
                }
            }
        }
    }

    override fun onBackPressed() {
        // When the Jzvd player handles the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun startActivity(
            context: Context,
            list: ArrayList<MediaInfo>?
        ) {
            val bundle = Bundle()
            val intent = Intent(context, VideoBatchZipActivity::class.java)
            // This key must match the one onInitData reads back.
            bundle.putParcelableArrayList("INTENT_VIDEO_PATH", list)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Average bitrate in kbit/s from the file length and a duration in milliseconds. abs keeps the
     * result positive for a negative duration. A duration of 0 throws ArithmeticException from the
     * Long division.
     */
    fun getBitRateInfo(path: String?, duration: Long): Int {
        val file = File(path)
        // bytes * 8 / milliseconds = kbit/s, computed in Long to avoid overflow on large files
        return abs(file.length() * 8 / duration).toInt()
    }

    /**
     * A successful reward callback reruns videoToFolder with the last stored mode, while a failure
     * is only logged.
     */
    override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
        if (isSuccess) {
            videoToFolder(compressMode!!)
        } else {
            Log.e("IncentiveTools:", errorMsg + "_____" + errorCode)
        }
    }

}
