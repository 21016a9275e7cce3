/*
 * Lists the APK files found by a media scan, lets the user pick some of them, and packs the picked
 * paths into an archive. The scan callback fills apkList, and apkList is the one list that the
 * adapter, item clicks, sorting and selection all index by position. The save button may first
 * require a rewarded video. After that, zipFile collects the selected paths and opens a dialog
 * that collects archive options. onCompressFile then runs ZipFilesUtil on a single worker thread
 * and reports the outcome through toasts, LiveDataBus events and a confirm dialog that closes the
 * screen.
 */
package com.solvalin.unzip.ui.files

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.ApkMultipleAdapter
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityAudioMultipleListBinding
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
import com.solvalin.unzip.tools.view.ShowVipDialog
import com.solvalin.unzip.tools.view.SortDialog
import com.solvalin.unzip.tools.zip.ZipFilesUtil
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApkMultipleListActivity : BaseActivityKt<ActivityAudioMultipleListBinding>() {
    /**
     * Built in initRecyclerView, so it is null until onInitView has run past startMediaScan.
     */
    var mAdapter: ApkMultipleAdapter? = null
    /**
     * Backing list for the adapter; each entry's select flag is the selection state, and positions
     * here match adapter positions.
     */
    val apkList = ArrayList<MediaInfo>()
    private var mExecutor: ExecutorService? = null//单线程池
    private var isAllSelected = false //全部选择
    /**
     * Reused for each compression: zipFile clears it and refills it with the selected paths in
     * list order.
     */
    private val apkPathList = ArrayList<String>()

    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, false, false)
        initToolBar(binding.toolbar, "文件选择")
        // One thread means a second compression waits until the first one ends.
        mExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onInitView() {
        // The scan callback dereferences mAdapter, so this relies on the callback firing only
        // after initRecyclerView below has set the adapter.
        startMediaScan()
        initRecyclerView()
    }


    override fun onInitClick() {
        binding.imSelect.setOnClickListener {
            // The flag is read here and flipped only after the list and labels change, so each
            // press alternates between selecting every item and clearing every item.
            if (isAllSelected) {
                //全不选
                setListAllUnSelect()
                binding.tvSelsetNumber.text = "已选择0项"
                binding.imSelect.text = "全选"
            } else {
                //全选
                setListAllSelect()
                // Every item is selected at this point, so the count equals the list size, for
                // example "已选择12项" for 12 files.
                binding.tvSelsetNumber.text = "已选择${apkList.size}项"
                binding.imSelect.text = "取消全选"
            }
            mAdapter!!.notifyDataSetChanged()
            isAllSelected = !isAllSelected
        }

        binding.ivPaixu.setOnClickListener {
            val mSortDialog = SortDialog(
                this@ApkMultipleListActivity,
                object : SortDialog.OnDiaLogClickListener {
                    override fun onSortMethod(method: Int) {
                        if (method == 1) {
                            Log.e("ivPaixu==", method.toString())
                            // The sorted copy is written back into apkList itself, because item
                            // clicks and selection index apkList by adapter position. Option 1
                            // sorts names Z to A, 2 puts the largest size first, 3 puts the newest
                            // first; any other value leaves the order unchanged.
                            val sorted = apkList.sortedByDescending { it.displayName }
                            apkList.clear()
                            apkList.addAll(sorted)
                            // The same list instance is resubmitted, so the full notify below is
                            // what makes the rows redraw in the new order.
                            mAdapter!!.submitList(apkList)
                            mAdapter!!.notifyDataSetChanged()
                        } else if (method == 2) {
                            Log.e("ivPaixu==", method.toString())
                            val sorted = apkList.sortedByDescending { it.size }
                            apkList.clear()
                            apkList.addAll(sorted)
                            mAdapter!!.submitList(apkList)
                            mAdapter!!.notifyDataSetChanged()
                        } else if (method == 3) {
                            Log.e("ivPaixu==", method.toString())
                            val sorted =
                                apkList.sortedByDescending { it.lastModified }
                            apkList.clear()
                            apkList.addAll(sorted)
                            mAdapter!!.submitList(apkList)
                            mAdapter!!.notifyDataSetChanged()
                        }
                    }

                    // Only the single-argument callback reorders the list; this one does nothing.
                    override fun onSort(type: Int, method: Int) {}
                }
            )
            mSortDialog.show()
        }
        binding.btnSave.setOnClickListener(View.OnClickListener {
            // When the gate applies, compression is started only from a successful rewarded-video
            // callback, and the early return stops the direct call at the end.
            if (AdvertUtils.bShowVipDialog("ApkMultipleListActivity")) {
                val mShowVipDialog = ShowVipDialog(
                    this,
                    "ApkMultipleListActivity",
                    object : ShowVipDialog.OnDiaLogClickListener {
                        override fun onWatchTv() { //观看激励视频
                            IncentiveTools.showAdvertising(
                                this@ApkMultipleListActivity,
                                this@ApkMultipleListActivity,
                                object : IncentiveTools.IncentiveListener {
                                    override fun onListener(
                                        isSuccess: Boolean,
                                        errorMsg: String?,
                                        errorCode: Int?
                                    ) {
                                        if (isSuccess) {
                                            // A failed or skipped video leaves nothing compressed
                                            // and shows no message here.
                                            zipFile()
                                        }
                                    }
                                })
                        }
                    })
                mShowVipDialog.show()
                return@OnClickListener
            }
            zipFile()
        })
    }

    /**
     * 文件压缩
     */
    fun zipFile() {
        // Returns early with a toast when nothing is selected, so apkPathList keeps its previous
        // contents in that case.
        val listSelect = getListSelect()
        if (listSelect.size <= 0) {
            ToastUtils.showLongToast(this, "请选择文件！")
            return
        }
        apkPathList.clear()
        for (mediaInfo in listSelect) {
            apkPathList.add(mediaInfo.path)
        }
        // The tag comes from startActivity; only "INTENT_FILE_ZIP" opens the dialog, and any other
        // tag or a missing extra does nothing after the paths are collected.
        when (intent.getStringExtra("INTENT_KER")) {
            "INTENT_FILE_ZIP" -> {
                //可选择压缩方式
                val reNameDialog =
                    ReNameZipDialog(this, apkPathList, object : ReNameZipDialog.OnDiaLogClickListener {
                        override fun onNewSuccess(
                            filePath: String?, password: String?, outPath: String?,
                            type: String?, splitVolumes: Boolean, zipLevel: Int, volumeSizeMb: Int,
                        ) {
                            // Each nullable value from the dialog is asserted non-null before it
                            // is passed on.
                            onCompressFile(
                                filePath!!,
                                password!!,
                                outPath!!,
                                type!!,
                                splitVolumes,
                                zipLevel,
                                volumeSizeMb
                            )
                        }
                    })
                reNameDialog.showDiaLog("文件压缩")
            }
        }
    }

    private fun onCompressFile(
        filePath: String, password: String, outPath: String,
        type: String, splitVolumes: Boolean, zipLevel: Int, volumeSizeMb: Int,
    ) {
        // The loading dialog is hidden in both onError and onSuccess, so each run ends by closing
        // it.
        showLoadingDialog("压缩处理中")
        mExecutor!!.submit(Runnable {
            Log.i("===", "压缩路径：$outPath")
            // Runs on the executor thread; the archive path, format, password, split volumes and
            // level all come from the rename dialog.
            ZipFilesUtil.ZipExecute(
                filePath,
                password, type, outPath, splitVolumes, zipLevel, volumeSizeMb,
                object : ZipFilesUtil.OnZipListener {
                    override fun onError(message: String) {
                        hideLoadingDialog()
                        // The toast is posted through lifecycleScope on the main dispatcher, so it
                        // is dropped if the activity's lifecycle has already ended.
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                ToastUtils.showLongToastCenterCenter(
                                    this@ApkMultipleListActivity,
                                    "压缩失败$message"
                                )
                            }
                        }
                    }

                    override fun onSuccess() {
                        // Counts a use for the same key that bShowVipDialog checks, so later
                        // presses may hit the VIP gate.
                        AdvertUtils.putTimes("ApkMultipleListActivity")//更新使用次数
                        hideLoadingDialog()
                        // Scans the archive folder. When the scan finishes, filePath is removed
                        // from disk and from the media store.
                        SingleMediaScanner(
                            this@ApkMultipleListActivity,
                            FilesTool.getZipPath(),
                            object : SingleMediaScanner.ScanListener {
                                override fun onScanFinish() {
                                    FilesTool.deleteFileOrFolder(filePath)
                                    FilesTool.deleteFromMediaStore(
                                        this@ApkMultipleListActivity,
                                        filePath
                                    )
                                }
                            })
                        //通知更新文件列表广播
                        LiveDataBus.with("REFRESH_ZIP_FILE_LIST").postStickyData("REFRESH_ZIP_FILE_LIST")
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                val confirmDialog = ConfirmDialog(
                                    this@ApkMultipleListActivity,
                                    object : ConfirmDialog.OnDiaLogClickListener {
                                        override fun OnConfirm() {
                                            // Posted only when the user confirms, so the archive
                                            // view is requested only by that choice; both buttons
                                            // close this screen.
                                            LiveDataBus.with("look_zip_file").postStickyData("look_zip_file")
                                            finish()
                                        }

                                        override fun OnClose() {
                                            finish()
                                        }
                                    })
                                confirmDialog.showDiaLog(
                                    getString(R.string.WarPrompt),
                                    "文件压缩完成",
                                    getString(R.string.check)
                                )
                            }
                        }
                    }
                })
        })
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        binding.mImageRecyclerView.layoutManager = manager
        (binding.mImageRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        mAdapter = ApkMultipleAdapter()
        binding.mImageRecyclerView.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { _, _, position ->
            apkList[position].select = !apkList[position].select
            mAdapter!!.notifyItemChanged(position)
            updateSelectionViews()
        }
    }

    /**
     * For example, with 3 of 5 selected the label reads "已选择3项" and the button offers "全选". With
     * an empty list, 0 equals 0, so the flag becomes true.
     */
    private fun updateSelectionViews() {
        val num = getListSelect().size
        binding.tvSelsetNumber.text = "已选择${num}项"
        if (num == apkList.size) {
            isAllSelected = true
            binding.imSelect.text = "取消全选"
        } else {
            isAllSelected = false
            binding.imSelect.text = "全选"
        }
    }

    /** 选择状态清空*/
    private fun setListAllUnSelect() {
        for (i in apkList.indices) {
            apkList[i].select = false
        }
    }

    /** 选择状态全选*/
    private fun setListAllSelect() {
        for (i in apkList.indices) {
            apkList[i].select = true
        }
    }

    /** 获取选中列表*/
    private fun getListSelect(): List<MediaInfo> {
        // Keeps apkList order, so the archive paths follow the current sort.
        val listSelect: MutableList<MediaInfo> = ArrayList()
        for (i in apkList.indices) {
            if (apkList[i].select) {
                listSelect.add(apkList[i])
            }
        }
        return listSelect
    }


    /** apk文件扫描*/
    private fun startMediaScan() {
        showLoadingDialog(getString(R.string.mtScan))
        // The boolean argument is ignored, and the results are read from the shared
        // MediaHelper.filesList, which is copied into apkList.
        MediaHelper.scanFilesApk(this) { aBoolean: Boolean ->
            apkList.clear()
            apkList.addAll(MediaHelper.filesList)
            mAdapter!!.submitList(apkList)
            // The empty view is decided 100 ms later from the adapter's count at that moment, not
            // from apkList.
            binding.mImageRecyclerView.postDelayed({
                hideLoadingDialog()
                if (mAdapter!!.itemCount == 0) {
                    binding.viewEmpty.empty.visibility = View.VISIBLE
                } else {
                    binding.viewEmpty.empty.visibility = View.GONE
                }
            }, 100)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Work already submitted still runs to its end; the thread ends after it.
        mExecutor?.shutdown()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, tag: String?) {
            val bundle = Bundle()
            val intent = Intent(context, ApkMultipleListActivity::class.java)
            bundle.putString("INTENT_KER", tag)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
