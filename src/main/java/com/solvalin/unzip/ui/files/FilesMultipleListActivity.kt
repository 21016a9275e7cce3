/*
 * Lists the files found by a storage scan, lets the user tick any of them and compresses the
 * ticked paths into an archive. fileList is the one list shared by the adapter, the select-all
 * button, sorting and getListSelect, and each item's select flag holds its selection. The compress
 * button may first pass through a VIP dialog and a rewarded ad before saveFile runs, and saveFile
 * only opens the naming dialog when the launch extra INTENT_KER is "INTENT_FILE_ZIP". Compression
 * runs on a single-thread executor. On success the output folder is media-scanned, a sticky
 * refresh event is posted and a confirm dialog closes the screen.
 */
package com.solvalin.unzip.ui.files

import android.annotation.SuppressLint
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
import com.solvalin.unzip.adapter.FileMultipleAdapter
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

class FilesMultipleListActivity  :  BaseActivityKt<ActivityAudioMultipleListBinding>() {

    /**
     * Filled by startMediaScan and reordered by sorting. Rows are toggled by index, so an adapter
     * position must match an index here.
     */
    internal  val fileList = ArrayList<MediaInfo>()
    /**
     * Paths of the selected items, rebuilt on each saveFile call that has a selection and handed
     * to ReNameZipDialog.
     */
    private val filePathList= ArrayList<String>()
    /**
     * Decides what the select-all button does next. The button click flips it, and
     * updateSelectionViews recomputes it after each row tap.
     */
    private var isAllSelected: Boolean = false
    internal  lateinit var mAdapter: FileMultipleAdapter
    /**
     * A single thread runs compression jobs one after another, off the main thread. It is created
     * in onInitData and shut down in onDestroy.
     */
    private  lateinit var mExecutor: ExecutorService

    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, false, false)
        initToolBar(binding.toolbar, "文件选择")
        // This must exist before btnSave can reach onCompressFile.
        mExecutor = Executors.newSingleThreadExecutor()

    }

    /**
     * The scan callback uses mAdapter, so the callback must arrive after initRecyclerView has
     * assigned it.
     */
    override fun onInitView() {
        startMediaScan()
        initRecyclerView()
    }

    @SuppressLint("SetTextI18n")
    override fun onInitClick() {
        // The labels are chosen from the old value of isAllSelected, which is flipped only at the
        // end. Example: with 5 items and none ticked, a tap ticks all 5, shows a count of 5 and
        // offers to cancel.
        binding.imSelect.setOnClickListener {

            if (isAllSelected) {
                setListAllUnSelect()
                binding.tvSelsetNumber.text = "已选择0项"
                binding.imSelect.text = "全选"
            } else {
                setListAllSelect()
                binding.tvSelsetNumber.text = "已选择" + fileList.size + "项"
                binding.imSelect.text = "取消全选"
            }
            // Every flag may have changed, so the whole list is redrawn.
            mAdapter.notifyDataSetChanged()
            isAllSelected = !isAllSelected
        }
        //排序选择
        binding.ivPaixu.setOnClickListener {
            // onSort does nothing; only onSortMethod reorders. Method 1 sorts by name, 2 by size
            // and 3 by lastModified, all descending, and any other value keeps the order. Select
            // flags move with their items, so ticks survive a sort.
            val dialog = SortDialog(this,object : SortDialog.OnDiaLogClickListener {
                override fun onSort(type: Int, method: Int) {

                }

                override fun onSortMethod(method: Int) {
                    if (method == 1) {
                        Log.e("ivPaixu==", method.toString())
                        // sortedByDescending builds a new list. Clearing and refilling fileList
                        // keeps the one instance the adapter and the selection code share.
                        val sorted = fileList.sortedByDescending { it.displayName }
                        fileList.clear()
                        fileList.addAll(sorted)
                        // fileList is reordered in place and passed again as the same object, so
                        // notifyDataSetChanged follows to redraw every row.
                        mAdapter.submitList(fileList)
                        mAdapter.notifyDataSetChanged()
                    } else if (method == 2) {
                        Log.e("ivPaixu==", method.toString())
                        val sorted = fileList.sortedByDescending { it.size }
                        fileList.clear()
                        fileList.addAll(sorted)
                        mAdapter.submitList(fileList)
                        mAdapter.notifyDataSetChanged()
                    } else if (method == 3) {
                        Log.e("ivPaixu==", method.toString())
                        val sorted = fileList.sortedByDescending { it.lastModified }
                        fileList.clear()
                        fileList.addAll(sorted)
                        mAdapter.submitList(fileList)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            })

            dialog.show()
        }
            //文件压缩
        binding.btnSave.setOnClickListener {
            // The gate is keyed by the activity name. saveFile runs at once when no dialog is
            // needed, or otherwise only after the rewarded ad reports success.
            if (AdvertUtils.bShowVipDialog("FilesMultipleListActivity")){
                ShowVipDialog(this,"FilesMultipleListActivity",object : ShowVipDialog.OnDiaLogClickListener {
                    override fun onWatchTv() {
                        IncentiveTools.showAdvertising(this@FilesMultipleListActivity,this@FilesMultipleListActivity,object : IncentiveTools.IncentiveListener {
                            override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
                                if (isSuccess) {
                                    saveFile()
                                }
                            }

                        })
                    }

                }).show()
            }else{
                saveFile()
            }

        }
    }
   /**
    * Does nothing when INTENT_KER is null or any value other than "INTENT_FILE_ZIP", even with
    * files selected.
    */
   internal fun saveFile(){
       val listSelect = getListSelect()
       // An empty selection only shows a toast. filePathList keeps its old contents.
       if (listSelect.size > 0) {
           filePathList.clear()
           for (info in listSelect) filePathList.add(info.path)
           when(intent.getStringExtra("INTENT_KER")) {
               "INTENT_FILE_ZIP" ->{//压缩
                   ReNameZipDialog(this, filePathList, object : ReNameZipDialog.OnDiaLogClickListener{
                       override fun onNewSuccess(filePath: String?, password: String?, outPath: String?, type: String?, splitVolumes: Boolean, zipLevel: Int, volumeSizeMb: Int) {
                           // Each nullable argument is asserted with !!, so a null from the dialog
                           // throws NullPointerException here.
                           onCompressFile(filePath!!, password!!, outPath!!, type!!, splitVolumes, zipLevel, volumeSizeMb)
                       }

                   }).showDiaLog("文件压缩")
               }
           }
       } else {
           ToastUtils.showLongToast(this, "请选择文件！")
       }
   }

    /**
     * The loading dialog is shown on the calling thread, while the zip call runs on the executor.
     * The listener callbacks may therefore run off the main thread, so the dialog and the toast
     * are launched on Dispatchers.Main.
     */
    private fun onCompressFile(filePath: String, password: String, outPath: String, type: String, splitVolumes: Boolean, zipLevel: Int, volumeSizeMb: Int) {
        showLoadingDialog("压缩处理中")
        mExecutor.submit {
            Log.i("===", "压缩路径：" + outPath)
            ZipFilesUtil.ZipExecute(filePath, password, type, outPath, splitVolumes, zipLevel, volumeSizeMb, object : ZipFilesUtil.OnZipListener {
                override fun onSuccess() {
                    // Records a completed use under the same key that bShowVipDialog checks.
                    AdvertUtils.putTimes("FilesMultipleListActivity")
                    hideLoadingDialog()
                    // Scans FilesTool.zipPath. When the scan finishes, filePath is removed both
                    // from disk and from the MediaStore.
                    SingleMediaScanner(this@FilesMultipleListActivity,FilesTool.zipPath, object : SingleMediaScanner.ScanListener {
                        override fun onScanFinish() {
                            FilesTool.deleteFileOrFolder(filePath)
                            FilesTool.deleteFromMediaStore(this@FilesMultipleListActivity,filePath )
                        }
                    })
                    // The event is sticky, so a list screen that subscribes later still receives
                    // it.
                    LiveDataBus.with("REFRESH_ZIP_FILE_LIST").postStickyData("REFRESH_ZIP_FILE_LIST")
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            ConfirmDialog(this@FilesMultipleListActivity,object : ConfirmDialog.OnDiaLogClickListener{
                                // Both buttons finish the activity. Only confirming also posts the
                                // sticky look_zip_file event.
                                override fun OnConfirm() {
                                    LiveDataBus.with("look_zip_file").postStickyData(
                                        "look_zip_file")
                                    finish()
                                }

                                override fun OnClose() {
                                    finish()
                                }

                            }).showDiaLog(getString(R.string.WarPrompt),"文件压缩完成",getString(R.string.check))
                        }
                    }
                }

                // The message is appended to the toast text. The activity stays open and the
                // selection is kept, so the user can try again.
                override fun onError(message: String) {
                    hideLoadingDialog()
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showLongToastCenterCenter(this@FilesMultipleListActivity, "压缩失败"+message)
                        }
                    }
                }
            })
        }
    }
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.mImageRecyclerView.layoutManager = layoutManager
        (binding.mImageRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter = FileMultipleAdapter()
        binding.mImageRecyclerView.adapter = mAdapter

              // Flips only the tapped item and redraws that row, then refreshes the count and the
              // select-all label.
              mAdapter.setOnItemClickListener{ _, _, position ->
                  fileList[position].select=!fileList[position].select
                  mAdapter.notifyItemChanged(position)
                  updateSelectionViews()
              }
    }

    @SuppressLint("SetTextI18n")
    private fun updateSelectionViews() {
        val listSelect = getListSelect()
        binding.tvSelsetNumber.text = "已选择" + listSelect.size + "项"
        if (listSelect.size  == fileList.size ) {
            isAllSelected = true
            binding.imSelect.text = "取消全选"
        } else {
            isAllSelected = false
            binding.imSelect.text = "全选"
        }
    }

    private fun setListAllUnSelect() {
        for (i in fileList.indices) {
            fileList[i].select = false
        }
    }
    private fun setListAllSelect() {
        for (i in fileList.indices) {
            fileList[i].select = true
        }
    }

    /**
     * Returns a new list in fileList order. It holds the same item objects, so changing them
     * changes fileList.
     */
    private fun getListSelect(): MutableList<MediaInfo> {
        val list = ArrayList<MediaInfo>()
        for (i in fileList.indices) {
            if (fileList[i].select) {
                list.add(fileList[i])
            }
        }
        return list
    }

    /**
     * Shows the loading dialog, then replaces fileList with MediaHelper.filesList when the scan
     * calls back.
     */
    private fun startMediaScan() {
        showLoadingDialog(getString(R.string.mtScan))
        MediaHelper.scanFilesStorePath(this) { tags ->
            fileList.clear()
            fileList.addAll(MediaHelper.filesList)
            mAdapter.submitList(fileList)
            // itemCount is read 100 ms after submitList. The empty view is shown only when that
            // count is zero.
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
    /**
     * Calling shutdown keeps the executor from taking new jobs once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Work already submitted still runs to its end; the thread ends after it.
        mExecutor.shutdown()
    }

    companion object{
        @JvmStatic
        fun startActivity(context: Context,key: String?){
            val bundle = Bundle()
            val intent = Intent(context, FilesMultipleListActivity::class.java)
            bundle.putString("INTENT_KER", key)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
