/*
 * Shows a chosen video and lets the user turn the preview in 90-degree steps, then writes a
 * rotated copy with FFmpeg into the gallery. The companion's startActivity puts a MediaInfo into
 * the intent, and onInitData reads it back to get the path that onInitView plays. The two rotate
 * buttons change mRotate, which is shared with runFFmpeg as the angle for the command. After the
 * save, the file is scanned, opened in VideoPlayActivity, a refresh event is posted and this
 * screen closes.
 */
package com.solvalin.unzip.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityVideoRotateBinding
import com.solvalin.unzip.tools.AdvertUtils
import com.solvalin.unzip.tools.FFmpeg.FFmpegHelper
import com.solvalin.unzip.tools.FFmpeg.VideoCmds
import com.solvalin.unzip.tools.FileUriUtils
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.SingleMediaScanner
import com.solvalin.unzip.tools.SpUtils
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.advertTools.BannerTools
import com.solvalin.unzip.tools.advertTools.IncentiveTools
import com.solvalin.unzip.tools.view.HintDialog
import com.solvalin.unzip.tools.view.ShowVipDialog

/**
 ********************************************************
 * 功能：视频旋转
 ********************************************************
 */
class VideoRotateActivity:BaseActivityKt<ActivityVideoRotateBinding>() {
    /**
     * Created only when first used, so the dialog is built on a warning or an FFmpeg error.
     */
    private val mHintDialog: HintDialog by lazy {
        HintDialog(this)
    }
    private var mVideoPath: String? = null
    /**
     * Stays between -270 and 270 in steps of 90; zero means no rotation.
     */
    private var mRotate:Int=0
    private var mMediaInfo: MediaInfo? = null
     /**
      * Set in runFFmpeg to the file path of the gallery output, then read by the scanner and the
      * player.
      */
     var mSavePath: String = ""
     companion object{
         /**
          * 跳转到视频旋转页面
          * @param context   实现类
          * *@param parcelable 视频
          * */
         @JvmStatic
         fun startActivity(context: Context, parcelable: Parcelable?) {
             val bundle = Bundle()
             val intent = Intent(context, VideoRotateActivity::class.java)
             // The key must match the one onInitData reads with getParcelableExtra.
             bundle.putParcelable("INTENT_VIDEO_PATH", parcelable)
             intent.putExtras(bundle)
             context.startActivity(intent)
         }
    }

    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, false, false)
        mMediaInfo=intent.getParcelableExtra("INTENT_VIDEO_PATH")
        // Null when no MediaInfo came in the intent; runFFmpeg's !! then throws.
        mVideoPath=mMediaInfo?.path
        // The banner appears only when the stored "showAdvert" flag is true; it defaults to false.
        if (SpUtils.getBoolean("showAdvert",false)==true) {
            BannerTools().showAdvertising(this, binding.viewAd)
        }
    }
    override fun onInitView() {
        initToolBar(binding.toolbar, getString(R.string.videoRotate))
        binding.viewVideos.setUp(mVideoPath,"",Jzvd.SCREEN_NORMAL ) //普通模式播放
        binding.viewVideos.fullscreenButton.visibility= View.GONE
        binding.viewVideos.startVideo()
        Glide.with(this)
            .load(mVideoPath)
            .into(binding.viewVideos.posterImageView)
    }

    override fun onInitClick() {
        binding.btClockwise.setOnClickListener {
            // Clockwise steps 0, 90, 180, 270, then back to 0; from a negative angle such as -90
            // it moves up to 0.
            mRotate=if (mRotate>=270) 0 else mRotate+90
            Jzvd.setTextureViewRotation(mRotate)
        }
        binding.btInverse.setOnClickListener {
            // Counter-clockwise mirrors this: 0, -90, -180, -270, then back to 0.
            mRotate=if (mRotate<=-270) 0 else mRotate-90
            Jzvd.setTextureViewRotation(mRotate)
        }
        binding.viewConfirm.setOnClickListener {
            // When this gate applies, the dialog shows whatever mRotate is, and the zero-angle
            // check below does not run.
            if (AdvertUtils.bShowVipDialog("VideoRotateActivity")) {
                ShowVipDialog(this
                    ,"VideoRotateActivity"
                    ,object :ShowVipDialog.OnDiaLogClickListener{
                        override fun onWatchTv() {
                            IncentiveTools.showAdvertising(this@VideoRotateActivity
                                , this@VideoRotateActivity
                                ,object :IncentiveTools.IncentiveListener
                                {
                                    override fun onListener(
                                        isSuccess: Boolean,
                                        errorMsg: String?,
                                        errorCode: Int?
                                    ) {
                                        // Conversion starts only after the reward ad reports
                                        // success; failures do nothing.
                                        if (isSuccess) {
                                            runFFmpeg()
                                        }
                                    }

                                })
                        }

                    }).show()
            } else if(mRotate==0){
                // Without a turn there is nothing to encode, so FFmpeg is not started.
                mHintDialog.showDiaLog("视频方向未改变！")
            } else{
                runFFmpeg()
            }
        }
    }

     fun runFFmpeg() {
        showLoadingDialog(getString(R.string.audio_pross_1))
        val context = this
        val outputFileUri =
            FilesTool.getSaveToGalleryVideoUri(context, ".mp4", "旋转")
        // The gallery URI is turned into a file path because the FFmpeg command takes a path.
        mSavePath = FileUriUtils.getByUri(context, outputFileUri).toString()
        FFmpegHelper.executeRxJava(
            "",
            VideoCmds.getVideoRotateCmd(mVideoPath!!,mRotate, mSavePath),
            object : FFmpegHelper.FFmpegListener {
                override fun onProgress(progress: Int) {
                    // Each progress update calls showLoadingDialog again with the percentage
                    // appended, for example "…45%".
                    showLoadingDialog(getString(R.string.audio_pross) + progress + "%")
                }

                override fun onError(message: String) {
                    hideLoadingDialog()
                    mHintDialog.showDiaLog(getString(R.string.run_error))
                }

                override fun onFinish() {
                    // The count is recorded only on success, not on error or cancel.
                    AdvertUtils.putTimes("VideoRotateActivity")
                    SingleMediaScanner(context, mSavePath,
                        object : SingleMediaScanner.ScanListener {
                            override fun onScanFinish() {
                                // The dialog stays up until the media scan ends, so the new file
                                // is indexed before the player opens.
                                hideLoadingDialog()
                                VideoPlayActivity.startActivity(this@VideoRotateActivity, mSavePath)
                                // Sticky data reaches observers of the video list that subscribe
                                // after this screen finishes.
                                LiveDataBus.with("REFRESH_VIDEO_LIST").postStickyData("REFRESH_VIDEO_LIST")
                                finish()
                            }
                        }
                    )
                }

                override fun onCancel() {
                    hideLoadingDialog()
                }
            })
    }

    override fun onPause() {
        super.onPause()
        // Releases the player whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }
    override fun onBackPressed() {
        // When Jzvd reports it handled the press, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }
}
