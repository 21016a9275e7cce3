/*
 * Previews a video together with a separately picked background audio track, lets the user set the
 * two volumes, and exports a mixed mp4 through FFmpeg. The video arrives as a MediaInfo stored
 * under "INTENT_VIDEO_PATH" by the companion starter. The audio path comes back over LiveDataBus
 * key "INTENT_AUDIO" after AudioListActivity is opened. The VideoView and a separate audio
 * MediaPlayer are driven together by the play and replay buttons, and isNeedRePlay makes the first
 * play after a new pick restart both tracks. Volumes from VideoVoiceDialog are applied to the
 * preview at once and are also passed into the FFmpeg command when saving.
 */
package com.solvalin.unzip.ui.video

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Parcelable
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityVideoAddAudioBinding
import com.solvalin.unzip.tools.FFmpeg.AudioCmds
import com.solvalin.unzip.tools.FFmpeg.FFmpegHelper
import com.solvalin.unzip.tools.FileUriUtils
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.SingleMediaScanner
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.view.HintDialog
import com.solvalin.unzip.tools.view.VideoVoiceDialog

/**
 * 视频配乐相关
 */
class VideoAddAudioActivity : BaseActivityKt<ActivityVideoAddAudioBinding>(),
    VideoVoiceDialog.OnDiaLogClickListener {
    /**
     * Video being edited, read in onInitData; its path feeds the preview, the restart in onRestart
     * and the FFmpeg input.
     */
    private var mMediaInfo: MediaInfo? = null
    /**
     * Video position saved in onPause and restored in onRestart.
     */
    private var pausePosition = 0
    /**
     * The VideoView's internal player, captured in its prepared callback; it is used only to apply
     * the video volume from the dialog.
     */
    private var mVideoMediaPlayer: MediaPlayer? = null //视频
    /**
     * Created in initVideo and released in onDestroy; it gets a data source only on the first play
     * after a track is picked.
     */
    private var mAudioMediaPlayer: MediaPlayer? = null //音乐
    /**
     * Set when a new track arrives and cleared once the audio player has been reloaded on play.
     */
    private var isNeedRePlay = false
    /**
     * Output file path, resolved in saveVideos and read again by the scan callback to open the
     * result.
     */
    var mSavePath: String = ""
    /**
     * Empty means no track has been picked; the play, replay, settings and save handlers check
     * this before using the audio player.
     */
    private var mAudioPath: String = ""
    /**
     * Volume factors, 1.0f by default, changed by onConfirmListener, shown as the dialog's
     * starting values and passed to the FFmpeg command.
     */
    private var mVideoVolumeFloat = 1.0f
    private var mAudioVolumeFloat = 1.0f


    /**
     * The activity itself is the dialog's listener, so the confirmed values come back through
     * onConfirmListener.
     */
    private val mVideoVoiceDialog: VideoVoiceDialog by lazy {
        VideoVoiceDialog(
            this@VideoAddAudioActivity,
            this
        )
    }
    private val mHintDialog: HintDialog by lazy { HintDialog(this) }


    override fun onInitData() {
        mMediaInfo = intent.getParcelableExtra("INTENT_VIDEO_PATH")
        StatusBarUtils.setStatusBar(this, false, false)
    }

    override fun onInitView() {
        initToolBar(binding!!.toolbar, getString(R.string.add_audio_title))
        initVideo()
        observePickedAudio()
    }

    override fun onInitClick() {
        // The icon follows the video's state, while the audio below toggles on its own isPlaying.
        binding!!.imPlayVideo.setOnClickListener { view ->
            //播放暂停
            if (binding!!.videoPlayer.isPlaying) {  //播放中
                binding!!.videoPlayer.pause()
                binding!!.imPlayVideo.setImageResource(R.drawable.im_play)
            } else {   //暂停中
                // After a new audio is picked, the next play restarts the video from 0 and reloads
                // the audio from its path, so both tracks start together.
                if (isNeedRePlay) {
                    binding!!.videoPlayer.seekTo(0)
                }
                binding!!.videoPlayer.start()
                binding!!.imPlayVideo.setImageResource(R.drawable.im_stop)
            }

            if (mAudioPath.isNotEmpty()) {
                if (mAudioMediaPlayer!!.isPlaying) {
                    mAudioMediaPlayer!!.pause()
                } else {
                    // For example, after picking a track and tapping play, the video seeks to 0
                    // and the audio player is reset, pointed at mAudioPath, prepared synchronously
                    // and started, so both tracks begin together.
                    if (isNeedRePlay) {
                        mAudioMediaPlayer!!.reset()
                        mAudioMediaPlayer!!.setDataSource(mAudioPath)
                        mAudioMediaPlayer!!.prepare()
                        isNeedRePlay = false // later taps pause and go on
                    }
                    mAudioMediaPlayer!!.start()
                }
            }
        }

        // Replay restarts both tracks from 0 whatever state they are in.
        binding!!.imRePlayVideo.setOnClickListener { view ->
            binding!!.videoPlayer.seekTo(0)
            binding!!.videoPlayer.start()
            binding!!.imPlayVideo.setImageResource(R.drawable.im_stop)

            if (mAudioPath.isNotEmpty()) {
                mAudioMediaPlayer!!.seekTo(0)
                mAudioMediaPlayer!!.start()
            }
        }

        // The picked track returns through observePickedAudio, not as an activity result.
        binding!!.imAddAudio.setOnClickListener { view ->
            AudioListActivity.startActivity(
                this@VideoAddAudioActivity,
                "INTENT_AUDIO_ADD"
            )
            mAudioMediaPlayer!!.pause()
            binding!!.imPlayVideo.setImageResource(R.drawable.im_play)
        }

        // Both tracks are paused before the volume dialog opens; with no track, a hint is shown
        // instead.
        binding!!.imAudioSet.setOnClickListener { view ->
            if (binding!!.videoPlayer.isPlaying) {
                binding!!.videoPlayer.pause()
                binding!!.imPlayVideo.setImageResource(R.drawable.im_play)
            }

            if (mAudioPath.isNotEmpty()) {
                if (mAudioMediaPlayer!!.isPlaying) {
                    mAudioMediaPlayer!!.pause()
                }
                mVideoVoiceDialog.showDiaLog(mVideoVolumeFloat, mAudioVolumeFloat)
            } else {
                mHintDialog.showDiaLog(getString(R.string.add_null))
            }
        }

        binding!!.saveVideoAddAuido.setOnClickListener { view ->
            if (binding!!.videoPlayer.isPlaying) {
                binding!!.videoPlayer.pause()
            }

            if (mAudioPath.isNotEmpty()) {
                if (mAudioMediaPlayer!!.isPlaying) {
                    mAudioMediaPlayer!!.pause()
                    binding!!.imPlayVideo.setImageResource(R.drawable.im_play)
                }
                saveVideos()
            } else {
                mHintDialog.showDiaLog(getString(R.string.add_null))
            }
        }
    }


    /**
     * Shows the loading dialog, resolves a new gallery video Uri to a file path, then runs the
     * mixing command under the tag "TIMES_AUDIO_ADD".
     */
    private fun saveVideos() {
        showLoadingDialog(getString(R.string.audio_pross_1))

        mSavePath =
            FileUriUtils.getByUri(
                this@VideoAddAudioActivity, FilesTool.getSaveToGalleryVideoUri(
                    this@VideoAddAudioActivity, ".mp4",
                    "\u914d\u97f3"
                )
            ).toString()
        FFmpegHelper.executeRxJava(
            "TIMES_AUDIO_ADD", AudioCmds.getVideoBgAudioCmd(
                mMediaInfo!!.path,
                mAudioPath,
                mVideoVolumeFloat,
                mAudioVolumeFloat,
                mSavePath
            ),
            object : FFmpegHelper.FFmpegListener {
                override fun onProgress(progress: Int) {
                    // The one loading dialog is re-shown with new text on each progress value, for
                    // example 42 becomes the prefix followed by "42%".
                    showLoadingDialog(getString(R.string.audio_pross) + progress + "%")
                }

                override fun onError(errorMessage: String) {
                    hideLoadingDialog()
                    mHintDialog.showDiaLog(getString(R.string.run_error))
                }

                override fun onFinish() {
                    // The saved file is scanned before it is opened, so the media store knows it
                    // by the time the player and list screens read it.
                    SingleMediaScanner(
                        this@VideoAddAudioActivity,
                        mSavePath,
                        object : SingleMediaScanner.ScanListener {
                            override fun onScanFinish() {
                                hideLoadingDialog()
                                VideoPlayActivity.startActivity(this@VideoAddAudioActivity, mSavePath)
                                val liveDataBus =
                                    LiveDataBus.with("REFRESH_VIDEO_LIST")
                                // The event is posted as sticky, so an observer that subscribes
                                // later still gets the refresh.
                                liveDataBus.postStickyData("REFRESH_VIDEO_LIST")
                                finish()
                            }
                        })
                }

                override fun onCancel() {
                    hideLoadingDialog()
                }
            }
        )
    }

    private fun initVideo() {
        mAudioMediaPlayer = MediaPlayer()
        binding!!.videoPlayer.setVideoPath(mMediaInfo!!.path)
        binding!!.videoPlayer.start()
        // The retriever serves only as a probe: if setDataSource throws, the video is reported as
        // unsupported, and nothing is read from it otherwise.
        try {
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(mMediaInfo!!.path)
        } catch (e: Exception) {
            mHintDialog.showDiaLog(getString(R.string.not_sup))
        }

        binding!!.videoPlayer.setOnPreparedListener { mp -> mVideoMediaPlayer = mp }
        // At video end the audio is rewound and paused, so the next play starts it from the
        // beginning.
        binding!!.videoPlayer.setOnCompletionListener { player ->
            binding!!.imPlayVideo.setImageResource(R.drawable.im_play)
            if (mAudioPath.isNotEmpty()) {
                mAudioMediaPlayer!!.seekTo(0)
                mAudioMediaPlayer!!.pause()
            }
        }
    }


    override fun onPause() {
        super.onPause()
        mAudioMediaPlayer!!.pause()
        binding!!.imPlayVideo.setImageResource(R.drawable.im_play)
        // Saved so onRestart can return to the same frame.
        pausePosition = binding!!.videoPlayer.currentPosition
    }

    override fun onRestart() {
        super.onRestart()
        // The path is set again, then started and paused at once, leaving the preview paused at
        // pausePosition with the play icon showing.
        binding!!.videoPlayer.setVideoPath(mMediaInfo!!.path)
        binding!!.videoPlayer.start()
        binding!!.videoPlayer.pause()
        binding!!.imPlayVideo.setImageResource(R.drawable.im_play)
        binding!!.videoPlayer.seekTo(pausePosition)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The audio player is reset and released, then nulled so the instance is not reused.
        mAudioMediaPlayer!!.reset()
        mAudioMediaPlayer!!.release()
        mAudioMediaPlayer = null
    }

    private fun observePickedAudio() {
        val liveDataBus = LiveDataBus.with<MediaInfo>("INTENT_AUDIO")
        // The observer is bound to this activity's lifecycle. Each pick replaces the path, shows
        // the file name and sets isNeedRePlay, and the audio player loads the new file only on the
        // next play tap.
        liveDataBus.observe(this, { audioInfo ->
            mAudioPath = audioInfo.path
            binding!!.audioName.text = FilesTool.getFileName(audioInfo.path)
            isNeedRePlay = true
        })
    }

    override fun onConfirmListener(videoVolume: Float, audioVolume: Float) {
        mAudioVolumeFloat = audioVolume
        mVideoVolumeFloat = videoVolume
        // Each factor is applied to both the left and right channels; the stored values are later
        // used by saveVideos.
        mAudioMediaPlayer!!.setVolume(mAudioVolumeFloat, mAudioVolumeFloat)
        mVideoMediaPlayer!!.setVolume(mVideoVolumeFloat, mVideoVolumeFloat)
    }

    companion object {
        @JvmStatic
        fun startActivity(
            context: Context,
            parcelable: Parcelable?
        ) {
            val bundle = Bundle()
            val intent = Intent(context, VideoAddAudioActivity::class.java)
            // Uses the same key that onInitData reads.
            bundle.putParcelable("INTENT_VIDEO_PATH", parcelable)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
