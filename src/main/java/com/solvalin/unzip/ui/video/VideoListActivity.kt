/*
 * Shows the device's videos in a three-column grid and sends a tapped video to one of five
 * video-tool screens, chosen by the tag string passed to startActivity. A background scan on a
 * single-thread executor fills videoList from MediaHelper.filesList and hands it to the adapter. A
 * "REFRESH_VIDEO_LIST" bus event triggers a rescan through scanVideoStore, which reloads from
 * MediaHelper.videoList instead. A "look_video" event closes the screen. The scan callbacks
 * dereference mAdapter with !!, so they rely on initRecyclerView having already created it.
 */
package com.solvalin.unzip.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.VideoAdapter
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityVideoListBinding
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.MediaHelper
import com.solvalin.unzip.tools.StatusBarUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VideoListActivity : BaseActivityKt<ActivityVideoListBinding>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context, tag: String?) {
            val bundle = Bundle()
            val intent = Intent(context, VideoListActivity::class.java)
            // The tag travels under the "INTENT_KER" key, which the item click listener reads
            // back; a null tag makes taps do nothing.
            bundle.putString("INTENT_KER", tag)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    var mAdapter: VideoAdapter? = null
    private var mExecutor: ExecutorService? = null
    /**
     * The same list instance is cleared and refilled on every scan, so the adapter is always given
     * one shared object.
     */
    val videoList = ArrayList<MediaInfo>()

    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, false, false)
        // One worker thread runs scans one at a time, and it is shut down in onDestroy.
        mExecutor = Executors.newSingleThreadExecutor()
        startMediaScan()
        LiveDataBus.with("REFRESH_VIDEO_LIST")
            .observe(this) {
                MediaHelper.scanVideoStore(this) {
                    videoList.clear()
                    videoList.addAll(MediaHelper.videoList)
                    mAdapter!!.submitList(videoList)
                    // The list contents were replaced in place, so every item is redrawn
                    // explicitly.
                    mAdapter!!.notifyDataSetChanged()

                }
            }

        LiveDataBus.with("look_video").observe(this) {
            finish()
        }
    }

    override fun onInitView() {
        initToolBar(binding.toolbar, getString(R.string.video_select))
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val layoutManager = GridLayoutManager(this, 3)
        binding.viewList.layoutManager = layoutManager
        (binding.viewList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter = VideoAdapter()
        binding.viewList.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { baseQuickAdapter, _, i ->
            intent.getStringExtra("INTENT_KER")?.let {
                // A tag matching none of the five cases is ignored, since the when has no else
                // branch.
                when (it) {
                    "INTENT_VIDEO_ZIP" -> VideoZipActivity.startActivity(
                        this,
                        baseQuickAdapter.items[i]
                    )

                    "INTENT_VIDEO_FORMAT" -> VideoFormatActivity.startActivity(
                        this,
                        baseQuickAdapter.items[i]
                    )

                    "INTENT_VIDEO_CUT" -> {
                        VideoCutActivity.startActivity(
                            this,
                            baseQuickAdapter.items[i]
                        )
                    }

                    "INTENT_VIDEO_ROTATE" -> VideoRotateActivity.startActivity(
                        this,
                        baseQuickAdapter.items[i]
                    )

                    "INTENT_VIDEO_ADD_AUDIO" -> VideoAddAudioActivity.startActivity(
                        this,
                        baseQuickAdapter.items[i]
                    )
                }
            }
        }
        mAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        // The empty layout shows whenever the submitted list has no items, for example before the
        // first scan ends or when no videos are found.
        mAdapter!!.setEmptyViewLayout(this, R.layout.empty)
        mAdapter!!.isEmptyViewEnable = true
    }


    private fun startMediaScan() {
        showLoadingDialog(getString(R.string.mtScan))
        mExecutor?.submit(Runnable {
            MediaHelper.scanFilesStore(this) {
                videoList.clear()
                videoList.addAll(MediaHelper.filesList)
                mAdapter!!.submitList(videoList)
                // Posting through the view queues the hide on the main thread 100 ms after the
                // list is submitted.
                binding.viewList.postDelayed({
                    hideLoadingDialog()
                }, 100)

            }
        })
    }

    override fun onInitClick() {

    }

    override fun onDestroy() {
        super.onDestroy()
        mExecutor?.shutdown()
    }

}
