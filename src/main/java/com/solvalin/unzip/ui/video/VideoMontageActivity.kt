/*
 * Lets the user pick up to five videos from a scanned device list, reorder them by dragging and
 * join them into one MP4 with FFmpeg. onInitData runs the scan on a single-thread executor and
 * then builds the top grid over mList. Tapping a video flags it, appends it to mSelectList and
 * inserts it into the bottom ChannelAdapter, whose list mOrderedSelectList is copied back into
 * mSelectList on every drag step. The save button may first require a VIP dialog and a rewarded
 * ad, then runs runFFmpeg, which converts each selected clip to a .ts file, merges them in
 * mSelectList order, indexes the result and opens the player. Temporary .ts files stay in mTsPath
 * until the next run or onDestroy.
 */
package com.solvalin.unzip.ui.video

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Vibrator
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.ChannelAdapter
import com.solvalin.unzip.adapter.VideoMultipleListQuickAdapter
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityVideoMultipleListBinding
import com.solvalin.unzip.tools.AdvertUtils
import com.solvalin.unzip.tools.FFmpeg.FFmpegHelper
import com.solvalin.unzip.tools.FFmpeg.VideoCmds
import com.solvalin.unzip.tools.FileUriUtils
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.MediaHelper
import com.solvalin.unzip.tools.SingleMediaScanner
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.ToastUtils
import com.solvalin.unzip.tools.advertTools.IncentiveTools
import com.solvalin.unzip.tools.view.BottomDialog
import com.solvalin.unzip.tools.view.HintDialog
import com.solvalin.unzip.tools.view.ShowVipDialog

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VideoMontageActivity : BaseActivityKt<ActivityVideoMultipleListBinding>(), BottomDialog.OnCommentClickListener {
    private val mHintDialog: HintDialog by lazy { HintDialog(this) }
    /**
     * One background thread for both the media scan and every merge run, so a merge submitted
     * while the scan is still going waits for it to end.
     */
    private lateinit var mExecutor: ExecutorService
    /**
     * Paths of the .ts clips written by the current or last merge run, in merge order.
     */
    var mTsPath = ArrayList<String>()
    /**
     * Every video found by the scan; each entry's select flag drives its checked state in the top
     * grid.
     */
    private val mList: MutableList<MediaInfo> = ArrayList()
    /**
     * Selected videos in the order they will be merged; capped at five by the item click handler
     * and rewritten from mOrderedSelectList on each drag step.
     */
    private val mSelectList: MutableList<MediaInfo> = ArrayList()
    private var mAdapter: VideoMultipleListQuickAdapter? = null
    private val mTsPathList: MutableList<String> = ArrayList()
    var videoWidth  = 0 //视频宽度
    var videoHeight  = 0 //视频高度
    private var mBottomDialog: BottomDialog? = null
    private var mChannelAdapter: ChannelAdapter? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Stays -1, so clearView counts any release at a real adapter position as a new order.
     */
    private val currentPagePosition = -1
    private var currentPageNewPosition = -1
    private var newOrder = false
    /**
     * List given to ChannelAdapter for the bottom grid; the drag callback swaps its entries in
     * place.
     */
    var mOrderedSelectList : MutableList<MediaInfo> = ArrayList()

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, VideoMontageActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, false, false)
        mExecutor = Executors.newSingleThreadExecutor()
        showLoadingDialog("视频扫描中...")
        mExecutor.submit {
            MediaHelper.scanVideoStore(this) { isEmpty -> onMediaScanFinish(isEmpty) }
            // Posting through the view puts adapter setup back on the main thread; a scan that
            // ends later fills mList and refreshes the adapter in onMediaScanFinish.
            binding.mVideoRecyclerView.postDelayed({
                initRecyclerView()
                hideLoadingDialog()
            }, 100)
        }
    }

    /**
     * Replaces mList with MediaHelper.videoList; if the adapter is not built yet, the safe call
     * skips the refresh and initRecyclerView later submits the filled mList.
     */
    fun onMediaScanFinish(isEmpty: Boolean) {
        mList.clear()
        mList.addAll(MediaHelper.videoList)
        mAdapter?.notifyDataSetChanged()
    }

    override fun onInitView() {
        initToolBar(binding.toolbar, "视频拼接")

    }

    override fun onInitClick() {
        binding.btSure.setOnClickListener {
            // When AdvertUtils asks for the VIP dialog under this screen's key, saving only goes
            // ahead after the rewarded ad reports success; a failed ad leaves the selection as it
            // is with no message.
            if (AdvertUtils.bShowVipDialog("VideoMontageActivity")) {
                ShowVipDialog(this, "VideoMontageActivity", object : ShowVipDialog.OnDiaLogClickListener {
                    override fun onWatchTv() {
                        IncentiveTools.showAdvertising(this@VideoMontageActivity, this@VideoMontageActivity, object : IncentiveTools.IncentiveListener {
                            override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
                                if (isSuccess) {
                                    saveVideos()
                                }
                            }
                        })
                    }
                }).show()
            } else {
               saveVideos()
            }
        }

    }

    /**
     * Needs at least one selected video; the Handler is created on the main thread by the click,
     * so runFFmpeg starts there 200 ms later and hands its work to mExecutor.
     */
    fun saveVideos(){
        if (mSelectList.size > 0) {
            showLoadingDialog("正在解析视频...")
            Handler().postDelayed({
                runFFmpeg(true)
            }, 200)
        } else {
            ToastUtils.showLongToast(this, "您还没有选择拼接的视频！！！")
        }
    }


    private fun initRecyclerView() {
        val layoutManager = GridLayoutManager(this, 3)
        binding.mVideoRecyclerView.layoutManager = layoutManager
        (binding.mVideoRecyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        mAdapter = VideoMultipleListQuickAdapter()
        mAdapter!!.submitList(mList)
        binding.mVideoRecyclerView.adapter = mAdapter
        // The selection is still empty here, so the bottom grid and mSelectList start in step.
        initBottomRecyclerView(mSelectList)

        // Taps only add: with fewer than five selected, the video is flagged, appended to
        // mSelectList and inserted at the same last index in the bottom adapter; with 4 selected
        // the new one goes to index 4, and the next tap shows the limit toast.
        mAdapter!!.setOnItemClickListener { adapter, view, i ->
            if (mSelectList.size < 5) {
                mList.get(i).select = true
                mSelectList.add(mList.get(i))
                mChannelAdapter!!.addItem(mSelectList.size - 1, mList.get(i))
                mAdapter!!.notifyItemChanged(i)
                initHint()
            } else {
                ToastUtils.showLongToastCenterCenter(this, "一次最多拼接5个视频！")
            }

        }
        mAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        mAdapter!!.isEmptyViewEnable = true;
        // Shown by the adapter while it has no videos, such as after a scan that found none.
        mAdapter!!.setEmptyViewLayout(this,R.layout.empty);
    }

    /**
     * Two stages on mExecutor: each selected video becomes a .ts clip, then one FFmpeg command
     * joins the clips into an MP4 in gallery storage. copyStreams picks the copying or re-encoding
     * variant in both stages. A failure in the first stage shows run_error and stops at once; a
     * failure in the merge arrives through onError.
     */
    private fun runFFmpeg(copyStreams: Boolean) {
        showLoadingDialog(getString(R.string.audio_pross))
        mExecutor.submit {
            // Clips left by an earlier run that failed are removed, so only this run's are merged.
            mTsPath.forEach { FilesTool.deleteFile(it) }
            mTsPath.clear()
            try {
                val retriever = MediaMetadataRetriever()
                // Width and height come only from the first selected video: without copyStreams
                // every clip is re-encoded to that size so the .ts parts can be concatenated.
                retriever.setDataSource(mSelectList[0].path)
                // Either value is null when the first video lacks that key; toInt throws
                // NumberFormatException on a non-numeric value, which the catch below turns into
                // the error dialog.
                val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
                val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
                // Each clip becomes a .ts file named by its index; mTsPath keeps them in merge
                // order and the next run or onDestroy deletes them.
                for (i in 0 until mSelectList.size) {
                    val ts = FileUriUtils.getByUri(this@VideoMontageActivity,
                            FilesTool.getSaveToGalleryVideoUri(this@VideoMontageActivity, ".ts", i.toString()))
                            .toString()
                    if (copyStreams) {
                        FFmpegHelper.mergeToVideoTsCopy(mSelectList[i].path, width, height, ts)
                    } else {
                        FFmpegHelper.mergeToVideoTs(mSelectList[i].path, width, height, ts)
                    }
                    mTsPath.add(ts)
                    // A video that fails to open or convert leaves an empty or no clip.
                    check(File(ts).length() > 0) { "not converted: " + mSelectList[i].path }
                }
            } catch (e: Throwable) {
                // Merging without that clip would give a partial video, so the run stops here.
                hideLoadingDialog()
                runOnUiThread { mHintDialog.showDiaLog(getString(R.string.run_error)) }
                return@submit
            }
            // The output goes through the same gallery URI helper as the clips, with the name 合并
            // and an .mp4 extension.
            val dstPath = FileUriUtils.getByUri(this@VideoMontageActivity,
                    FilesTool.getSaveToGalleryVideoUri(this@VideoMontageActivity, ".mp4", "合并")).toString()
            // saveVideos always passes true, so the copying variants of the .ts conversion and
            // merge command are the ones used here.
            val cmds = if (copyStreams) VideoCmds.videoMergeCopy(mTsPath, dstPath)!! else VideoCmds.videoMerge(mTsPath, dstPath)!!
            // The listener decides what the user sees; the loading dialog stays up until onError
            // or the media scan in onFinish ends.
            FFmpegHelper.executeRunCommand("", cmds, object : FFmpegHelper.FFmpegListener {
                override fun onError(message: String) {
                    hideLoadingDialog()
                    runOnUiThread { mHintDialog.showDiaLog(getString(R.string.run_error)) }
                }

                override fun onFinish() {
                    // Records the finished merge under this screen's key in AdvertUtils before the
                    // new file is indexed.
                    AdvertUtils.putTimes("VideoMontageActivity")
                    // The file is added to the media store before the player opens; the sticky
                    // LiveDataBus post lets a video list that starts observing later still get the
                    // refresh.
                    SingleMediaScanner(this@VideoMontageActivity, dstPath, object : SingleMediaScanner.ScanListener {
                        override fun onScanFinish() {
                            hideLoadingDialog()
                            VideoPlayActivity.startActivity(this@VideoMontageActivity, dstPath)
                            LiveDataBus.with("REFRESH_VIDEO_LIST").postStickyData("REFRESH_VIDEO_LIST")
                            finish()
                        }
                    })
                }

                // Progress and cancel are not shown to the user.
                override fun onProgress(progress: Int) {}
                override fun onCancel() {}
            })
        }
    }


    /**
     * Shows or hides the bottom bar and its counters from the size of mSelectList; called after
     * every add and delete so they match the selection.
     */
    private fun initHint() {
        if (mSelectList.size > 0) {
            binding.llBottom.visibility = View.VISIBLE
            binding.viewLook.visibility = View.VISIBLE
            binding.tvNumber.text = "" + mSelectList.size
            binding.tvNum.text = "视频(" + mSelectList.size + ")     " + "注*长按拖动重新排序"
        } else {
            binding.llBottom.visibility = View.GONE
            binding.viewLook.visibility = View.GONE
            binding.tvNum.text = "视频(" + 0 + ")     " + "注*长按拖动重新排序"
        }

    }

    /**
     * 初始化RecyclerView
     */
    private fun initBottomRecyclerView(selected: List<MediaInfo>) {
        // A copy of the selection rather than mSelectList itself, so drags reorder the adapter's
        // list first and onMove then pushes that order into mSelectList.
        mOrderedSelectList.clear()
        mOrderedSelectList.addAll(selected)
        //设置RecyclerView的布局管理器
        val layoutManager = GridLayoutManager(this, 5)
        binding.recyclerview.layoutManager = layoutManager
        //实例化适配器
        mChannelAdapter = ChannelAdapter(this, mOrderedSelectList as ArrayList<MediaInfo>, this)
        //设置RecyclerView的适配器
        binding.recyclerview.adapter = mChannelAdapter
        binding.recyclerview.isSelected = true
        initItemTouchHelper()
    }

    /**
     * 初始化itemTouchHelper
     */
    private fun initItemTouchHelper() {
        val callback = object : ItemTouchHelper.Callback() {
            /**
             * 设置拖动的方向
             */
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                var dragFlags: Int
                // 判断是否是GridLayoutManager
                dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {//复杂布局
                    // GridLayoutManager拖动的方向(左右方向)
                    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                } else {//线性布局
                    // 拖动的方向(这里是设置的上下方向)
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                }
                Log.w("ItemTouchHelper", "{getMovementFlags}dragFlags=$dragFlags;swipeFlags=0")
                return makeMovementFlags(dragFlags, 0)
            }

            /**
             * 拖动进行中进行位置的切换操作
             */
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                recyclerView.parent.requestDisallowInterceptTouchEvent(true) //此处请求父组建不拦截触摸事件，否则父组建获取事件后上下滑动出现抖动等bug
                //1、交换数据
                //获取当前拖动视图担当位置
                val fromPosition = viewHolder.adapterPosition
                //目标位置
                val toPosition = target.adapterPosition
                Log.w("ItemTouchHelper", "{onMove}fromPosition=$fromPosition;toPosition=$toPosition")
                // Adjacent swaps move one item and shift those between: dragging from 0 to 2 swaps
                // (0,1) then (1,2), turning [A,B,C] into [B,C,A]; dragging from 2 to 0 swaps (2,1)
                // then (1,0), giving [C,A,B].
                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(mOrderedSelectList, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(mOrderedSelectList, i, i - 1)
                    }
                }
                // 2、刷新数据
                mChannelAdapter!!.notifyItemMoved(fromPosition, toPosition)
                // The one-argument call resolves to the activity's onMove, so mSelectList follows
                // the new order on every step of the drag, not only on release.
                onMove(mOrderedSelectList)
                return true
            }

            /**
             * 开启滑动
             */
            override fun isItemViewSwipeEnabled(): Boolean {
                // Returns true, but with swipe flags of 0 from getMovementFlags no swipe can
                // start, so onSwiped stays empty.
                return true
            }

            /**
             * 开启长按进行拖动
             */
            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            /**
             * 拖动选中后改变ItemView外观
             */
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                Log.w("ItemTouchHelper", "{onSelectedChanged}actionState=$actionState")
                // When a drag starts the device vibrates for 70 ms and the held cell turns orange;
                // clearView resets the pressed state and colour on release.
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    val vibrator = applicationContext.getSystemService(VIBRATOR_SERVICE) as Vibrator
                    vibrator.vibrate(70)
                    viewHolder!!.itemView.isPressed = true
                    viewHolder.itemView.setBackgroundColor(Color.parseColor("#f39700"))
                }
                super.onSelectedChanged(viewHolder, actionState)
            }

            /**
             * 拖动释放后改变ItemView外观
             */
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                // Runs on release; notifyDataSetChanged rebinds every cell so none keeps the drag
                // colour, and newOrder is raised whenever the holder still has a position other
                // than -1.
                super.clearView(recyclerView, viewHolder)
                Log.w("ItemTouchHelper", "{clearView}viewHolder.getAdapterPosition=" + viewHolder.adapterPosition)
                viewHolder.itemView.isPressed = false
                currentPageNewPosition = viewHolder.adapterPosition
                Log.w("ItemTouchHelper", "{clearView}currentPagePosition=$currentPagePosition")
                Log.w("ItemTouchHelper", "{clearView}currentPageNewPosition=$currentPageNewPosition")
                if (currentPagePosition != currentPageNewPosition) {
                    newOrder = true
                }
                viewHolder.itemView.setBackgroundColor(Color.WHITE)
                mChannelAdapter!!.notifyDataSetChanged()
            }
        }

        itemTouchHelper = ItemTouchHelper(callback)
        //将 recycleView 添加到itemHelper中进行管理
        itemTouchHelper!!.attachToRecyclerView(binding.recyclerview)
    }

    /**
     * Called by ChannelAdapter with the removed item; position is only logged. Only the first
     * mList entry with the same path is unflagged and redrawn, and info must not be null because
     * of the !!.
     */
    override fun onDeleteClick(info: MediaInfo?, position: Int) {
        mSelectList.remove(info)
        Log.i("=====", "position:" + position)
        for (i in mList.indices) {
            if (mList.get(i).path == info!!.path) {
                mList.get(i).select = false
                mAdapter!!.notifyItemChanged(i)
                break
            }
        }
        initHint()
        if (mSelectList.size == 0) binding.llBottom.visibility = View.GONE
    }

    /**
     * Also reached from the drag callback; the cast needs moveList to be a mutable list, and a
     * null list fails there.
     */
    override fun onMove(moveList: List<MediaInfo>?) {
        mSelectList.clear()
        // moveList is mOrderedSelectList, so mSelectList ends up with the same items in the dragged
        // order.
        mSelectList.addAll(moveList as MutableList<MediaInfo>)
        // Rebinds the whole top grid once the selection order has changed.
        mAdapter!!.notifyDataSetChanged()
    }

    /**
     * Removes the .ts clips of the last merge run; any error while deleting is caught, so it
     * cannot break the destroy path.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            //删除文件
            if (mTsPath.size > 0) {
                for (i in 0 until mTsPath.size) {
                    FilesTool.deleteFile(mTsPath[i])
                }
                mTsPath.clear()
            }
        } catch (e: Throwable) {
        }
    }
}
