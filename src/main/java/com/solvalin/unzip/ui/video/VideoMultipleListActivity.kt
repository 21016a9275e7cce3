/*
 * Lets the user pick videos in a three-column grid, then either compress them into an archive or
 * pass them to a single or batch video compression screen, depending on the tag in the start
 * intent. startMediaScan fills videoList from MediaHelper, and the adapter shows that same list.
 * Taps and the select-all button flip each MediaInfo's select flag, and getListSelect rebuilds the
 * selection from those flags each time, so the flags in videoList are the one record of what is
 * chosen. Archive compression runs on a single-thread executor that onInitData creates and
 * onDestroy shuts down. Its listener reports back through LiveDataBus events and main-thread
 * dialogs.
 */
package com.solvalin.unzip.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.VideoMultipleAdapter
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityVideoMultipleList02Binding
import com.solvalin.unzip.tools.AdvertUtils
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.MediaHelper
import com.solvalin.unzip.tools.SingleMediaScanner
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.ToastUtils
import com.solvalin.unzip.tools.advertTools.IncentiveTools
import com.solvalin.unzip.tools.view.ConfirmDialog
import com.solvalin.unzip.tools.view.ReNameZipDialog
import com.solvalin.unzip.tools.view.ShowOnlyVipDialog
import com.solvalin.unzip.tools.view.ShowVipDialog
import com.solvalin.unzip.tools.view.SortDialog
import com.solvalin.unzip.tools.zip.ZipFilesUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VideoMultipleListActivity : BaseActivityKt<ActivityVideoMultipleList02Binding>() {
    /**
     * Created in initRecyclerView; every later use dereferences it with !!, so those paths need
     * initRecyclerView to have run first.
     */
    var mAdapter: VideoMultipleAdapter? = null

    //媒体list
    val videoList = ArrayList<MediaInfo>()

    //全选标识
    private var isAllSelected = false

    //已选择列表
    private val videoPathList = ArrayList<String>()
    /**
     * A single thread means submitted compressions run one after another, never at the same time.
     */
    private var mExecutor: ExecutorService? = null

    //标识
    private var tag: String? = ""

    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, false, false)
        tag = intent.getStringExtra("INTENT_KER")
        // In video mode the select-all button is hidden, so selection only happens through single
        // taps, which enforce the cap.
        if (tag == "INTENT_VIDEO_ZIP") {
            binding.imSelect.visibility = View.GONE
            // A "look_video" event closes this screen; the observer is bound to this activity's
            // lifecycle.
            LiveDataBus.with("look_video").observe(this) {
                finish()
            }
        }
        initToolBar(binding.toolbar, "视频选择")
        // The executor exists only from here on, so onCompressFile must not run before onInitData.
        mExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onInitView() {
        // The scan starts before the adapter is created, while the scan callback dereferences
        // mAdapter.
        startMediaScan()
        initRecyclerView()
    }

    override fun onInitClick() {
        //全选/取消全选
        binding.imSelect.setOnClickListener {
            // The branch reads the old isAllSelected value and flips it afterwards; with 25
            // videos, selecting all shows "已选择25项".
            if (isAllSelected) {
                setListAllUnSelect()
                binding.tvSelsetNumber.text = "已选择0项"
                binding.imSelect.text = "全选"
            } else {
                setListAllSelect()
                binding.tvSelsetNumber.text = "已选择" + videoList.size + "项"
                binding.imSelect.text = "取消全选"
            }
            // A full refresh is needed because every item's flag changed.
            mAdapter!!.notifyDataSetChanged()
            isAllSelected = !isAllSelected
        }
        binding.ivPaixu.setOnClickListener {
            SortDialog(this@VideoMultipleListActivity, object : SortDialog.OnDiaLogClickListener {
                override fun onSort(type: Int, method: Int) {}
                // 1 sorts by name, 2 by size and 3 by lastModified, all descending; any other
                // value changes nothing, and onSort is ignored.
                override fun onSortMethod(method: Int) {
                    if (method == 1) {
                        Log.e("ivPaixu==", method.toString())
                        // Sorting a copy and then clear plus addAll keeps the same list instance;
                        // for example, sizes 5, 20, 10 become 20, 10, 5, and selection flags move
                        // with their objects.
                        val list = videoList.sortedByDescending { it.displayName }
                        videoList.clear()
                        videoList.addAll(list)
                        mAdapter!!.submitList(videoList)
                        // Forces every row to redraw after the in-place reorder.
                        mAdapter!!.notifyDataSetChanged()
                    } else if (method == 2) {
                        Log.e("ivPaixu==", method.toString())
                        val list = videoList.sortedByDescending { it.size }
                        videoList.clear()
                        videoList.addAll(list)
                        mAdapter!!.submitList(videoList)
                        mAdapter!!.notifyDataSetChanged()
                    } else if (method == 3) {
                        Log.e("ivPaixu==", method.toString())
                        val list = videoList.sortedByDescending { it.lastModified }
                        videoList.clear()
                        videoList.addAll(list)
                        mAdapter!!.submitList(videoList)
                        mAdapter!!.notifyDataSetChanged()
                    }
                }
            }).show()
        }
        binding.btnSave.setOnClickListener {
            // When the gate is on, saving goes ahead only after the rewarded ad reports success; a
            // failed ad does nothing.
            if (AdvertUtils.bShowVipDialog("VideoMultipleListActivity")) {
                ShowVipDialog(this@VideoMultipleListActivity, "VideoMultipleListActivity", object : ShowVipDialog.OnDiaLogClickListener {
                    override fun onWatchTv() {
                        IncentiveTools.showAdvertising(
                            this@VideoMultipleListActivity,
                            this@VideoMultipleListActivity,
                            object : IncentiveTools.IncentiveListener {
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

    fun saveVideos() {
        // The cast holds because getListSelect builds an ArrayList.
        val listSelect = getListSelect() as ArrayList<MediaInfo>
        // An empty selection stops here, which also keeps listSelect[0] below from being reached
        // with no items.
        if (listSelect.size <= 0) {
            ToastUtils.showLongToast(this@VideoMultipleListActivity, "请选择视频！")
            return
        }
        videoPathList.clear()
        for (mediaInfo in listSelect) {
            videoPathList.add(mediaInfo.path)
        }
        if (tag == "INTENT_FILE_ZIP") {
            ReNameZipDialog(this, videoPathList, object : ReNameZipDialog.OnDiaLogClickListener {
                override fun onNewSuccess(
                    filePath: String?,
                    password: String?,
                    outPath: String?,
                    type: String?,
                    splitVolumes: Boolean,
                    zipLevel: Int,
                    volumeSizeMb: Int,
                ) {
                    // The !! asserts that the dialog supplies every string; a null would throw
                    // here.
                    onCompressFile(filePath!!, password!!, outPath!!, type!!, splitVolumes, zipLevel, volumeSizeMb)
                }
            }).showDiaLog("文件压缩")
        } else if (tag == "INTENT_VIDEO_ZIP") {
            // More than one video goes to the batch screen unless the VIP gate blocks it; exactly
            // one goes to the single-video screen.
            if (listSelect.size > 1) {
                if (AdvertUtils.bShowVipDialog()) {
                    ShowOnlyVipDialog(this).show()
                } else {
                    VideoBatchZipActivity.startActivity(this@VideoMultipleListActivity, listSelect)
                }
            } else {
                VideoZipActivity.startActivity(this@VideoMultipleListActivity, listSelect[0])
            }
        }
    }

    private fun onCompressFile(
        filePath: String,
        password: String,
        outPath: String,
        type: String,
        splitVolumes: Boolean,
        zipLevel: Int,
        volumeSizeMb: Int,
    ) {
        // The loading dialog is shown before the background work starts; both listener callbacks
        // hide it again.
        showLoadingDialog("压缩处理中")
        mExecutor!!.submit {
            Log.i("===", "压缩路径：$outPath")
            // The toast and dialog below are switched to the main dispatcher through
            // lifecycleScope, so they run on the main thread whichever thread the callback arrives
            // on, and they are dropped if the lifecycle has ended.
            ZipFilesUtil.ZipExecute(filePath, password, type, outPath, splitVolumes, zipLevel, volumeSizeMb, object : ZipFilesUtil.OnZipListener {
                override fun onError(message: String) {
                    hideLoadingDialog()
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showLongToastCenterCenter(this@VideoMultipleListActivity, "压缩失败" + message)
                        }
                    }
                }

                override fun onSuccess() {
                    // Records a use under the same key that the VIP check uses on save.
                    AdvertUtils.putTimes("VideoMultipleListActivity")
                    hideLoadingDialog()
                    //刷新相册
                    SingleMediaScanner(this@VideoMultipleListActivity, FilesTool.zipPath,
                        object : SingleMediaScanner.ScanListener {
                            // The source at filePath is deleted from disk and from the MediaStore
                            // only after the scan of FilesTool.zipPath finishes.
                            override fun onScanFinish() {
                                FilesTool.deleteFileOrFolder(filePath)
                                FilesTool.deleteFromMediaStore(this@VideoMultipleListActivity, filePath)
                            }
                        })
                    // Sticky, so a subscriber that starts observing later still receives the
                    // refresh.
                    LiveDataBus.with("REFRESH_ZIP_FILE_LIST").postStickyData("REFRESH_ZIP_FILE_LIST")
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            ConfirmDialog(this@VideoMultipleListActivity, object : ConfirmDialog.OnDiaLogClickListener {
                                // Confirm also posts the sticky "look_zip_file" event before
                                // closing; close only finishes.
                                override fun OnConfirm() {
                                    LiveDataBus.with("look_zip_file").postStickyData("look_zip_file")
                                    finish()
                                }

                                override fun OnClose() {
                                    finish()
                                }
                            }).showDiaLog(getString(R.string.WarPrompt), "文件压缩完成", getString(R.string.check))
                        }
                    }
                }
            })
        }
    }

    //初始化view
    private fun initRecyclerView() {
        //创建布局管理
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        // Three columns; this grid manager is the one attached to the RecyclerView.
        val gridLayoutManager = GridLayoutManager(this@VideoMultipleListActivity, 3)
        //设置管理器
        binding.mImageRecyclerView.layoutManager = gridLayoutManager
        (binding.mImageRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        //创建适配器，并且设置
        mAdapter = VideoMultipleAdapter()
        binding.mImageRecyclerView.adapter = mAdapter
        //点击item选择项
        mAdapter!!.setOnItemClickListener { _, _, position ->
            if (tag == "INTENT_VIDEO_ZIP") {
                val listSelect = getListSelect()
                // With ten selected, tapping an unselected video is refused, but tapping a
                // selected one still deselects it, bringing the count to nine.
                if (listSelect.size == 10 && !videoList[position].select) {
                    ToastUtils.showLongToast(this,"最多选10个视频！！")
                    return@setOnItemClickListener
                }
            }
            // Flips the flag on the shared MediaInfo, redraws only that row, then recounts.
            videoList[position].select = !videoList[position].select
            mAdapter!!.notifyItemChanged(position)
            updateSelectionViews()
        }
    }

    //设置页面数据显示
    private fun updateSelectionViews() {
        val listSelect = getListSelect()
        binding.tvSelsetNumber.text = "已选择" + listSelect.size + "项"
        // With an empty list, 0 equals 0, so the state becomes all-selected and the label reads
        // "取消全选".
        if (listSelect.size == videoList.size) {
            isAllSelected = true
            binding.imSelect.text = "取消全选"
        } else {
            isAllSelected = false
            binding.imSelect.text = "全选"
        }
    }

    //已选列表全部改为未选择
    private fun setListAllUnSelect() {
        for (i in videoList.indices) {
            videoList[i].select = false
        }
    }

    //已选列表全部修改为选择
    private fun setListAllSelect() {
        for (i in videoList.indices) {
            videoList[i].select = true
        }
    }

    //获取已选的列表
    private fun getListSelect(): List<MediaInfo> {
        // A linear scan, so the result follows the current order of videoList, including any sort.
        val sList: MutableList<MediaInfo> = ArrayList()
        for (i in videoList.indices) {
            if (videoList[i].select) {
                sList.add(videoList[i])
            }
        }
        return sList
    }

    private fun startMediaScan() {
        showLoadingDialog(getString(R.string.mtScan))
        MediaHelper.scanVideoStore(this) {
            // The callback replaces the whole list with MediaHelper's results, so a repeated scan
            // does not add duplicates.
            videoList.clear()
            videoList.addAll(MediaHelper.videoList)
            mAdapter!!.submitList(videoList)
            //延迟100毫秒，待软件执行刷新之后去刷新页面UI
            binding.mImageRecyclerView.postDelayed({
                hideLoadingDialog()
                // Whether the empty view shows is decided by the adapter's item count, read after
                // the delay.
                if (mAdapter!!.itemCount == 0) {
                    binding.viewEmpty.empty.visibility = View.VISIBLE
                } else {
                    binding.viewEmpty.empty.visibility = View.GONE
                }
            }, 100)
        }
    }

    // A compression already submitted still runs to its end.
    override fun onDestroy() {
        super.onDestroy()
        mExecutor?.shutdown()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, tag: String) {
            val bundle = Bundle()
            val intent = Intent(context, VideoMultipleListActivity::class.java)
            bundle.putString("INTENT_KER", tag)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
