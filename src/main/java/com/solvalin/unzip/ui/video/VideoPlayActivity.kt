/*
 * Plays one video file, whose path arrives in the "type" extra, and offers delete, share and
 * rename actions on it. Playback starts from onInitData through the Jzvd view, and onPause
 * releases every player. Delete and rename go through dialogs whose callbacks remove the old file
 * and its media store entry, then post "REFRESH_VIDEO_LIST", the event VideoListActivity observes
 * to rescan. mVideoPath is the state all actions share. A successful rename replaces it, so later
 * share, delete or rename calls act on the new file.
 */
package com.solvalin.unzip.ui.video

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import cn.jzvd.Jzvd
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.databinding.ActivityVideoPlayBinding
import com.solvalin.unzip.tools.FileUriUtils
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.SingleMediaScanner
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.view.ConfirmDialog
import com.solvalin.unzip.tools.view.HintDialog
import com.solvalin.unzip.tools.view.ReNameDialog
import java.io.File

class VideoPlayActivity : BaseActivityKt<ActivityVideoPlayBinding>(), ConfirmDialog.OnDiaLogClickListener,
    ReNameDialog.OnDiaLogClickListener {
    private val mConfirmDialog: ConfirmDialog by lazy { ConfirmDialog(this, this) }
    private val mReNameDialog: ReNameDialog by lazy { ReNameDialog(this, this) }
    private val mHintDialog: HintDialog by lazy { HintDialog(this) }
    private var mVideoPath: String? = null
    private var mOriginUri: Uri? = null
    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, false, false)
        mVideoPath = intent.getStringExtra("type")
        initVideoPlayer()
    }

    override fun onInitView() {
        initToolBar(binding.toolbar, getString(R.string.video_title))
    }

    override fun onInitClick() {
        binding.viewDelete.setOnClickListener {
            mConfirmDialog.showDiaLog(getString(R.string.dialog_title), getString(R.string.diolag_delete), getString(R.string.dialog_sure))
        }
        binding.viewShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            // The authority packageName + ".fileprovider" must match the provider declared for the
            // app, or getUriForFile throws.
            mOriginUri = FileProvider.getUriForFile(applicationContext, applicationContext.packageName + ".fileprovider", File(mVideoPath))
            shareIntent.putExtra(Intent.EXTRA_STREAM, mOriginUri)
            //添加读的权限给接收的应用程序
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.type = "video/*"
            startActivity(Intent.createChooser(shareIntent, getString(R.string.paly_share)))
        }
        binding.viewReName.setOnClickListener {
            // The !! makes rename throw if the screen was started without a path.
            mReNameDialog.showDiaLog(FilesTool.getFileName(mVideoPath!!))
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, videoPath: String?) {
            val bundle = Bundle()
            val intent = Intent(context, VideoPlayActivity::class.java)
            bundle.putString("type", videoPath)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }


    private fun initVideoPlayer() {
        binding.viewVideos.setUp(mVideoPath, "", 0)
        binding.viewVideos.fullscreenButton.visibility = View.GONE
        // SAVE_PROGRESS is a static Jzvd flag, so turning it off affects every player in the
        // process, not only this one.
        Jzvd.SAVE_PROGRESS = false
        binding.viewVideos.startVideo()
    }

    override fun onConfirmReName(name: String) {
        // The target path is built from the new name plus the current extension with a dot
        // prepended, for example "clip" and "mp4" giving "clip.mp4", and is resolved from the
        // returned URI to a file path.
        val filePath = "${FileUriUtils.getByUri(this, FilesTool.getReNameVideoUri(this, "." + FilesTool.getFormatName(mVideoPath!!), name))}"
        FilesTool.renameFile(mVideoPath, filePath)
        // A file still at the old path was not moved (the rename failed or named the same
        // path), so it is kept and nothing else changes.
        if (File(mVideoPath!!).exists()) {
            mHintDialog.showDiaLog(getString(R.string.run_error))
            return
        }
        FilesTool.deleteFile(mVideoPath)
        // The old media store row is removed so list scans stop showing the moved path.
        FilesTool.deleteVideoFromMediaStore(this, mVideoPath!!)
        mVideoPath = filePath
        // Scanning the new path registers the renamed file with the media store; nothing waits for
        // the scan to finish.
        SingleMediaScanner(this, filePath, object : SingleMediaScanner.ScanListener {
            override fun onScanFinish() {

            }
        })
        mHintDialog.showDiaLog(getString(R.string.rename_success))
        // This is posted sticky, so VideoListActivity, already observing while this screen is on
        // top, rescans.
        LiveDataBus.with("REFRESH_VIDEO_LIST").postStickyData("REFRESH_VIDEO_LIST")
    }

    /**
     * Only the delete confirmation dialog calls this, so it removes the file and its media store
     * row, asks the list to refresh, and closes the player.
     */
    override fun OnConfirm() {
        FilesTool.deleteFile(mVideoPath)
        FilesTool.deleteVideoFromMediaStore(this, mVideoPath!!)
        LiveDataBus.with("REFRESH_VIDEO_LIST").postStickyData("REFRESH_VIDEO_LIST")
        finish()
    }

    override fun OnClose() {

    }

    override fun onPause() {
        super.onPause()
        if (binding.viewVideos != null) {
            Jzvd.releaseAllVideos()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
