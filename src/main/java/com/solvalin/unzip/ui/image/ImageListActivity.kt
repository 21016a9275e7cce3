/*
 * Shows the device's images in a three-column grid, lets the user select some, and passes the
 * selection on according to the tag the screen was started with. onInitData reads that tag and
 * creates a single-thread executor. onInitView scans images into imageList and attaches the
 * adapter. Taps toggle each MediaInfo's select flag, and the selected subset is rebuilt from
 * imageList whenever it is needed. Saving may first require a rewarded ad, then opens the zip or
 * format screen, or a rename dialog whose result is compressed on the executor.
 */
package com.solvalin.unzip.ui.image

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.ImageListAdapter
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityImageListBinding
import com.solvalin.unzip.tools.AdvertUtils
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.ImageHelper
import com.solvalin.unzip.tools.LiveDataBus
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

class ImageListActivity : BaseActivityKt<ActivityImageListBinding>() {
    /**
     * Assigned in initRecyclerView; the scan callback and all click handlers use it after that.
     */
    lateinit var mAdapter: ImageListAdapter
    /**
     * The adapter receives this same list instance, and selection state lives in each element's
     * select flag. Sorting and selecting therefore change this list in place and then notify the
     * adapter.
     */
    val imageList = ArrayList<MediaInfo>()
    /**
     * True when every item is selected; it decides what the select-all button does next and what
     * its label reads.
     */
    private var isAllSelected = false
    /**
     * Filled from the "INTENT_KER" extra; only three values lead anywhere in saveImg, and any
     * other value, including null, makes saving do nothing beyond collecting paths.
     */
    var tag: String? = ""
    /**
     * Paths of the current selection, rebuilt on every save and handed to ReNameZipDialog.
     */
    private val imagePathList = ArrayList<String>()

    /**
     * A single worker thread, so compressions run one after another and off the main thread;
     * created in onInitData and shut down in onDestroy.
     */
    private lateinit var mExecutor: ExecutorService

    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, false, false)
        initToolBar(binding.toolbar, "图片选择")

        // Another screen posting "look_image" closes this one; the observer is bound to this
        // activity's lifecycle.
        LiveDataBus.with("look_image").observe(this) {
            finish()
        }

        mExecutor = Executors.newSingleThreadExecutor()
        tag = intent.getStringExtra("INTENT_KER")
    }

    override fun onInitView() {
        startMediaScan()
        initRecyclerView()
    }

    @SuppressLint("SetTextI18n")
    override fun onInitClick() {
        // For example, with 5 images and none selected, a tap marks all 5, shows "已选择5项" and
        // switches the label to "取消全选"; a second tap clears them all and shows 0.
        binding.imSelect.setOnClickListener {
            if (isAllSelected) {
                setListAllUnSelect()
                binding.tvSelsetNumber.text = "已选择" + 0 + "项"
                binding.imSelect.text = "全选"
            } else {
                setListAllSelect()
                binding.tvSelsetNumber.text = "已选择" + imageList.size + "项"
                binding.imSelect.text = "取消全选"
            }
            mAdapter.notifyDataSetChanged()
            isAllSelected = !isAllSelected
        }

        binding.ivPaixu.setOnClickListener {
            SortDialog(this@ImageListActivity, object : SortDialog.OnDiaLogClickListener {
                // Only onSortMethod acts: 1 sorts by display name, 2 by size and 3 by
                // last-modified time, all descending; any other value leaves the order unchanged.
                override fun onSort(type: Int, method: Int) {}
                @SuppressLint("NotifyDataSetChanged")
                override fun onSortMethod(method: Int) {
                    if (method == 1) {
                        Log.e("ivPaixu==", method.toString())
                        // The sorted copy is written back into imageList so the adapter keeps the
                        // same list instance; the full notify then redraws every cell in its new
                        // position.
                        val list = imageList.sortedByDescending { it.displayName }
                        imageList.clear()
                        imageList.addAll(list)
                        mAdapter.submitList(imageList)
                        mAdapter.notifyDataSetChanged()
                    } else if (method == 2) {
                        Log.e("ivPaixu==", method.toString())
                        val list = imageList.sortedByDescending { it.size }
                        imageList.clear()
                        imageList.addAll(list)
                        mAdapter.submitList(imageList)
                        mAdapter.notifyDataSetChanged()
                    } else if (method == 3) {
                        Log.e("ivPaixu==", method.toString())
                        val list = imageList.sortedByDescending { it.lastModified }
                        imageList.clear()
                        imageList.addAll(list)
                        mAdapter.submitList(imageList)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }).show()
        }

        binding.btnSave.setOnClickListener {
            // When the gate applies, saveImg runs only if the ad callback reports success; a
            // failed or skipped ad leaves the screen unchanged.
            if (AdvertUtils.bShowVipDialog("ImageListActivity")) {
                ShowVipDialog(this@ImageListActivity, "ImageListActivity", object : ShowVipDialog.OnDiaLogClickListener {
                    override fun onWatchTv() {
                        IncentiveTools.showAdvertising(
                            this@ImageListActivity, this@ImageListActivity,
                            object : IncentiveTools.IncentiveListener {
                                override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
                                    if (isSuccess) {
                                        saveImg()
                                    }
                                }
                            })
                    }
                }).show()
            } else {
                saveImg()
            }
        }
    }

    fun saveImg() {
        val listSelect = listSelect
        // With an empty selection, the user gets a toast and nothing is started.
        if (listSelect.size <= 0) {
            ToastUtils.showLongToast(this, "请选择图片！")
            return
        }
        imagePathList.clear()
        for (mediaInfo in listSelect) {
            imagePathList.add(mediaInfo.path)
        }
        // The zip and format screens receive the selected MediaInfo objects. The file-zip path
        // instead passes their paths to the rename dialog. The casts hold because listSelect
        // always builds an ArrayList.
        when (tag) {
            "INTENT_IMAGE_ZIP" -> ImageZipActivity.startActivity(this@ImageListActivity, listSelect as ArrayList<MediaInfo>)
            "INTENT_IMAGE_FORMAT" -> ImageFormatActivity.startActivity(this@ImageListActivity, listSelect as ArrayList<MediaInfo>)
            "INTENT_FILE_ZIP" ->
                ReNameZipDialog(this@ImageListActivity, imagePathList, object : ReNameZipDialog.OnDiaLogClickListener {
                    override fun onNewSuccess(
                        filePath: String?,
                        password: String?,
                        outPath: String?,
                        type: String?,
                        splitVolumes: Boolean,
                        zipLevel: Int,
                        volumeSizeMb: Int
                    ) {
                        // Each of the four strings from the dialog must be non-null here; a null
                        // one throws a NullPointerException at the !! conversion.
                        onCompressFile(filePath!!, password!!, outPath!!, type!!, splitVolumes, zipLevel, volumeSizeMb)
                    }
                }).showDiaLog("文件压缩")
        }
    }

    private fun onCompressFile(
        filePath: String,
        password: String,
        outPath: String,
        type: String,
        splitVolumes: Boolean,
        zipLevel: Int,
        volumeSizeMb: Int
    ) {
        // The loading dialog stays up until ZipExecute reports either onError or onSuccess.
        showLoadingDialog("压缩处理中")
        mExecutor.submit {
            Log.i("===", "压缩路径：$outPath")
            ZipFilesUtil.ZipExecute(filePath, password, type, outPath, splitVolumes, zipLevel, volumeSizeMb, object : ZipFilesUtil.OnZipListener {
                override fun onError(message: String) {
                    hideLoadingDialog()
                    // Toasts and dialogs are moved to the main thread. Because lifecycleScope is
                    // used, these blocks are cancelled if the activity is destroyed before they
                    // run.
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showLongToastCenterCenter(this@ImageListActivity, "压缩失败$message")
                        }
                    }
                }

                override fun onSuccess() {
                    // Records a completed use under the same key that bShowVipDialog checks.
                    AdvertUtils.putTimes("ImageListActivity")
                    hideLoadingDialog()
                    // Once the media scan of FilesTool.zipPath finishes, filePath is removed both
                    // from disk and from the MediaStore.
                    SingleMediaScanner(this@ImageListActivity, FilesTool.zipPath, object : SingleMediaScanner.ScanListener {
                        override fun onScanFinish() {
                            Log.i("==", "filePath:$filePath")
                            FilesTool.deleteFileOrFolder(filePath)
                            FilesTool.deleteFromMediaStore(this@ImageListActivity, filePath)
                        }
                    })
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            // The refresh signal is posted before the dialog opens, so it goes out
                            // whichever button is chosen. Confirming also posts "look_zip_file";
                            // both buttons finish this screen.
                            LiveDataBus.with("REFRESH_ZIP_FILE_LIST")
                                .setStickyData("REFRESH_ZIP_FILE_LIST")
                            ConfirmDialog(this@ImageListActivity, object : ConfirmDialog.OnDiaLogClickListener {
                                override fun OnConfirm() {
                                    LiveDataBus.with("look_zip_file")
                                        .setStickyData("look_zip_file")
                                    finish()
                                }

                                override fun OnClose() {
                                    finish()
                                }
                            }).showDiaLog(
                                getString(R.string.WarPrompt), "文件压缩完成",
                                getString(R.string.check)
                            )
                        }
                    }
                }
            })
        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // Three columns; only the grid manager is attached to the RecyclerView.
        val layoutManager = GridLayoutManager(this, 3)
        binding.mImageRecyclerView.layoutManager = layoutManager
        (binding.mImageRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter = ImageListAdapter()
        binding.mImageRecyclerView.adapter = mAdapter
        // A tap flips that item's flag, rebinds only that cell, then recomputes the count and the
        // select-all state.
        mAdapter.setOnItemClickListener { _, _, position ->
            imageList[position].select = !imageList[position].select
            mAdapter.notifyItemChanged(position)
            updateSelectionViews()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateSelectionViews() {
        val listSelect = listSelect
        binding.tvSelsetNumber.text = "已选择" + listSelect.size + "项"
        if (listSelect.size == imageList.size) {
            isAllSelected = true
            binding.imSelect.text = "取消全选"
        } else {
            isAllSelected = false
            binding.imSelect.text = "全选"
        }
    }

    private fun setListAllUnSelect() {
        for (i in imageList.indices) {
            imageList[i].select = false
        }
    }

    private fun setListAllSelect() {
        for (i in imageList.indices) {
            imageList[i].select = true
        }
    }

    /**
     * Builds a new list on every access, in imageList order; callers copy it into a local val so
     * imageList is scanned only once per use.
     */
    private val listSelect: List<MediaInfo>
        get() {
            val selected = ArrayList<MediaInfo>()
            for (i in imageList.indices) {
                if (imageList[i].select) {
                    selected.add(imageList[i])
                }
            }
            return selected
        }

    private fun startMediaScan() {
        showLoadingDialog(getString(R.string.mtScan))

        // The callback replaces imageList with ImageHelper.imageList. After 100 ms it hides the
        // loading dialog and shows the empty view when the adapter holds no items.
        ImageHelper.scanImageStoreByPath(this@ImageListActivity) {
            run {
                imageList.clear()
                imageList.addAll(ImageHelper.imageList)
                mAdapter.submitList(imageList)
                binding.mImageRecyclerView.postDelayed({
                    hideLoadingDialog()
                    if (mAdapter.itemCount == 0) {
                        binding.viewEmpty.empty.visibility = View.VISIBLE
                    } else {
                        binding.viewEmpty.empty.visibility = View.GONE
                    }
                }, 100)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A compression already submitted still runs to its end.
        mExecutor.shutdown()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, tag: String?) {
            val bundle = Bundle()
            val intent = Intent(context, ImageListActivity::class.java)
            bundle.putString("INTENT_KER", tag)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
