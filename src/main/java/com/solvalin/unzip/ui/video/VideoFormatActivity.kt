/*
 * Lets the user pick a target container format for one video and converts it with FFmpeg into a
 * new gallery file. The launcher stores either a MediaInfo or a bare path under "type". onInitData
 * resolves the path, builds the eight format choices and starts the preview, and onInitView binds
 * them to a grid where a tap sets selectNumber. Confirm checks that a format is chosen and differs
 * from the source, then runs runFFmpeg directly or after the VIP dialog and a rewarded ad. On
 * finish, a single-thread executor shared with onDestroy scans the output, opens it in the player
 * and closes this screen.
 */
package com.solvalin.unzip.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import cn.jzvd.Jzvd

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.FormatAdapter
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.bean.TextFormat
import com.solvalin.unzip.databinding.ActivityVideoFormatBinding
import com.solvalin.unzip.tools.AdvertUtils
import com.solvalin.unzip.tools.FFmpeg.FFmpegHelper
import com.solvalin.unzip.tools.FFmpeg.VideoCmds
import com.solvalin.unzip.tools.FileUriUtils
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.SingleMediaScanner
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.ToastUtils
import com.solvalin.unzip.tools.advertTools.IncentiveTools
import com.solvalin.unzip.tools.view.AverageGapItemDecoration
import com.solvalin.unzip.tools.view.HintDialog
import com.solvalin.unzip.tools.view.ShowVipDialog

import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VideoFormatActivity : BaseActivityKt<ActivityVideoFormatBinding>(),
    IncentiveTools.IncentiveListener {

    companion object {
        /**
         * Both overloads write under the same key "type", so onInitData tries the Parcelable first
         * and falls back to the String.
         */
        @JvmStatic
        fun startActivity(context: Context, videoPath: String?) {
            val intent = Intent(context, VideoFormatActivity::class.java)
            val bundle = Bundle()
            bundle.putString("type", videoPath)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(context: Context, parcelable: Parcelable?) {
            val intent = Intent(context, VideoFormatActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("type", parcelable)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private var mMediaInfo: MediaInfo? = null
    private var mVideoPath: String? = null
    private var mVideoPathFormat: String? = null
    private val mHintDialog by lazy { HintDialog(this@VideoFormatActivity) }
    private var mSavePath: String = ""
    /**
     * Index into formatList of the chosen format; -1 means nothing has been picked yet.
     */
    private var selectNumber: Int = -1
    /**
     * Created in onInitData and shut down in onDestroy; onFinish reads its shutdown state to tell
     * whether the screen is gone.
     */
    private var mExecutor: ExecutorService? = null
    private var mAdapter: FormatAdapter? = null
    private val formatList = ArrayList<TextFormat>()

    override fun onInitData() {
        StatusBarUtils.setStatusBar(this@VideoFormatActivity, false, false)
        // Both startActivity overloads store under "type": a MediaInfo, or else the path itself.
        mMediaInfo = intent.getParcelableExtra<MediaInfo>("type")
        mVideoPath = mMediaInfo?.path ?: intent.getStringExtra("type")
        // Precondition: one of the two extras must yield a path, or this throws. The extension
        // found here is compared with the chosen formatName on confirm.
        mVideoPathFormat = FilesTool.getFormatName(mVideoPath!!)
        mExecutor = Executors.newSingleThreadExecutor()

        // The insertion order fixes the indices that selectNumber and the grid positions refer to;
        // every entry starts unselected.
        formatList.add(TextFormat("mp4", false))
        formatList.add(TextFormat("mkv", false))
        formatList.add(TextFormat("ts", false))
        formatList.add(TextFormat("mov", false))
        formatList.add(TextFormat("wmv", false))
        formatList.add(TextFormat("avi", false))
        formatList.add(TextFormat("flv", false))
        formatList.add(TextFormat("amv", false))

        initVideoPlayer()
    }

    override fun onInitView() {
        initToolBar(binding.toolbar, "视频转格式")
        binding.viewTitle.text = mMediaInfo?.displayName
        initRecyclerView()
        mAdapter?.submitList(formatList)
        binding.tvTitle.text = FilesTool.getFormatName(mMediaInfo?.displayName.toString())
    }

    override fun onInitClick() {
        binding.viewConfirm.setOnClickListener {
            // Checks run in order: no choice shows one hint, and the same format as the source
            // shows another. For example, a source ending in mp4 with "mp4" tapped never reaches
            // conversion.
            if (selectNumber < 0) {
                mHintDialog.showDiaLog(getString(R.string.seFormat))
            } else {
                if (mVideoPathFormat == formatList[selectNumber].formatName) {
                    mHintDialog.showDiaLog(getString(R.string.seDFormat))
                } else {
                    // When the VIP gate applies, conversion starts only once the ad listener
                    // reports success; otherwise it runs at once.
                    if (AdvertUtils.bShowVipDialog("VideoFormatActivity")) {
                        val vipDialog = ShowVipDialog(this@VideoFormatActivity, "VideoFormatActivity", object : ShowVipDialog.OnDiaLogClickListener {
                            override fun onWatchTv() {
                                IncentiveTools.showAdvertising(
                                    this@VideoFormatActivity,
                                    this@VideoFormatActivity,
                                    object : IncentiveTools.IncentiveListener {
                                        override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
                                            if (isSuccess) runFFmpeg()
                                        }
                                    })
                            }
                        })
                        vipDialog.show()
                    } else {
                        runFFmpeg()
                    }
                }
            }
        }
    }

    private fun initVideoPlayer() {
        binding.viewVideos.setUp(mVideoPath, "", 0)
        binding.viewVideos.fullscreenButton.visibility = View.GONE
        binding.viewVideos.startVideo()
    }

    /**
     * Needs selectNumber >= 0, which the confirm handler guarantees before any call here.
     */
    fun runFFmpeg() {
        showLoadingDialog(getString(R.string.audio_pross_1))
        try {
            // Choosing "mkv" asks for a gallery URI with extension ".mkv". Any exception while
            // reserving or resolving that URI hides the dialog, shows a toast and returns before
            // FFmpeg is started.
            val outputUri = FilesTool.getSaveToGalleryVideoUri(this@VideoFormatActivity, ".${formatList[selectNumber].formatName}", "转格式")
            mSavePath = FileUriUtils.getByUri(this@VideoFormatActivity, outputUri).toString()
        } catch (e: Exception) {
            hideLoadingDialog()
            ToastUtils.showLongToast(this@VideoFormatActivity, "设备系统不支持此格式")
            return
        }
        // The command is built from the source path, the chosen format name and the resolved
        // output path, and runs under the tag "INTENT_VIDEO_FORMAT".
        FFmpegHelper.executeRxJava("INTENT_VIDEO_FORMAT", VideoCmds.getVideoFormatCmd(mVideoPath!!, formatList[selectNumber].formatName, mSavePath), object :
            FFmpegHelper.FFmpegListener {
            override fun onProgress(progress: Int) {
                // Each callback re-shows the loading dialog with new text, so a progress of 42
                // displays the prefix followed by "42%".
                showLoadingDialog(getString(R.string.audio_pross) + progress + "%")
            }

            override fun onError(error: String) {
                hideLoadingDialog()
                mHintDialog.showDiaLog(getString(R.string.run_error))
            }

            override fun onFinish() {
                // Records a use under the same key that bShowVipDialog checks on confirm.
                AdvertUtils.putTimes("VideoFormatActivity")
                // A screen closed during the run has shut its executor down: the new file is still
                // handed to the media scanner, and there is nothing left to show.
                if (mExecutor!!.isShutdown) {
                    SingleMediaScanner(this@VideoFormatActivity, mSavePath, null)
                    return
                }
                // Scanning runs on the executor. The follow-up is posted through viewList so it
                // runs on the main thread, 100 ms later, before opening the player on the new
                // file, announcing a list refresh and finishing.
                mExecutor?.submit {
                    SingleMediaScanner(this@VideoFormatActivity, mSavePath, object : SingleMediaScanner.ScanListener {
                        override fun onScanFinish() {
                        }
                    })
                    binding.viewList.postDelayed({
                        hideLoadingDialog()
                        VideoPlayActivity.startActivity(this@VideoFormatActivity, mSavePath)
                        LiveDataBus.with("REFRESH_VIDEO_LIST").postStickyData("REFRESH_VIDEO_LIST")
                        finish()
                    }, 100)
                }
            }

            override fun onCancel() {
                hideLoadingDialog()
            }
        })
    }

    private fun initRecyclerView() {
        // Four columns, so the eight formats fill two rows.
        val layoutManager = GridLayoutManager(this, 4)
        binding.viewList.addItemDecoration(AverageGapItemDecoration(6f, 3f, 6f))
        (binding.viewList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.viewList.layoutManager = layoutManager
        (binding.viewList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        mAdapter = FormatAdapter()
        binding.viewList.adapter = mAdapter
        // After any tap exactly one item is flagged. The first tap flags it, and tapping another
        // moves the flag. For example, tap 2 then 5: item 2 is cleared, 5 is set and selectNumber
        // becomes 5. Tapping the selected item again changes nothing but the label.
        mAdapter!!.setOnItemClickListener { _: BaseQuickAdapter<TextFormat, *>, _: View, i: Int ->
            if (selectNumber == -1) {
                formatList[i].bSelect = true
                mAdapter?.notifyDataSetChanged()
                selectNumber = i
            }
            if (selectNumber != i) {
                formatList[selectNumber].bSelect = false
                formatList[i].bSelect = true
                mAdapter?.notifyDataSetChanged()
                selectNumber = i
            }
            binding.tvTitle02.text = formatList[i].formatName
        }
        mAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        mAdapter!!.setEmptyViewLayout(this, R.layout.empty)
        mAdapter!!.isEmptyViewEnable = true
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the Jzvd player that is currently playing when the screen leaves the foreground.
        Jzvd.goOnPlayOnPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, a conversion that finishes later takes the scan-only branch in onFinish
        // instead of submitting work.
        mExecutor?.shutdown()
    }

    /**
     * Callback for this activity as an IncentiveListener: success starts the conversion, and
     * failure only logs the message and code.
     */
    override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
        if (isSuccess) {
            runFFmpeg()
        } else {
            Log.e("IncentiveTools:", "$errorMsg" + "_____" + "$errorCode")
        }
    }
}
