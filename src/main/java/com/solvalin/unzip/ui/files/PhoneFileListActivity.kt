/*
 * Lets the user browse external storage one folder at a time, select files and folders, and then
 * create a folder, sort, delete, move or compress them. showFiles turns a folder's listing into
 * mMultipleItems, which FileAdapter displays. showFileName splits the same path into the
 * breadcrumb list mPathNameList, which FolderAdapter displays. Selection lives in each item's
 * isCheck flag and is read back through SelectBeanUtil. The click handlers keep the "已选(n)"
 * counter, isAllSelected, the select-all label and the bottom bar in step with it. onInitData must
 * run before anything else, because it creates both adapters, the first listing and the
 * compression executor.
 */
package com.solvalin.unzip.ui.files

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.content.Context
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.FileAdapter
import com.solvalin.unzip.adapter.FolderAdapter
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.FileInfo
import com.solvalin.unzip.bean.MultipleItem
import com.solvalin.unzip.databinding.ActivityPhoneFileListBinding
import com.solvalin.unzip.tools.AdvertUtils
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.ListFilesUtils
import com.solvalin.unzip.tools.MoveFileTask
import com.solvalin.unzip.tools.SelectBeanUtil
import com.solvalin.unzip.tools.SingleMediaScanner
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.ToastUtils
import com.solvalin.unzip.tools.advertTools.IncentiveTools
import com.solvalin.unzip.tools.view.ConfirmDialog
import com.solvalin.unzip.tools.view.ReNameDialog
import com.solvalin.unzip.tools.view.ReNameZipDialog
import com.solvalin.unzip.tools.view.ShowVipDialog
import com.solvalin.unzip.tools.view.SortDialog
import com.solvalin.unzip.tools.zip.ZipFilesUtil

import java.io.File
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhoneFileListActivity : BaseActivityKt<ActivityPhoneFileListBinding>() {
    /**
     * Folder shown in the list, set at the start of every showFiles call; it stays null until the
     * first listing, and the new-folder and delete handlers dereference it.
     */
    internal var mCurrentPathFile: File? = null

    /**
     * Storage root path from onInitData; it is both the prefix that breadcrumb clicks build on and
     * the value showFileName compares against to clear the breadcrumb.
     */
    private var mPath: String = ""
    private var mFileAdapter: FileAdapter? = null
    private var mFolderAdapter: FolderAdapter? = null

    /**
     * Backing list for FileAdapter; showFiles clears and refills this same instance, and sorting
     * reorders it in place, so indices from adapter callbacks index straight into it.
     */
    internal val mMultipleItems = ArrayList<MultipleItem>()
    /**
     * Breadcrumb segments below mPath; the segment at index i stands for mPath followed by
     * segments 0 through i joined with "/".
     */
    private val mPathNameList = ArrayList<String>()

    private var mSDCardPath: File? = null
    /**
     * True exactly when the select-all button reads "取消全选"; every navigation and the checkbox
     * handler reset it together with that label.
     */
    private var isAllSelected = false

    /**
     * FileInfo list of the most recent non-empty listing; only showFiles reads it.
     */
    private var fileInfos: MutableList<FileInfo>? = null

    /**
     * Selected paths captured when the compression dialog is opened, and handed to
     * ReNameZipDialog.
     */
    internal var filePathList = ArrayList<String>()

    /**
     * Order matters: both adapters are created before showFiles uses them, and mExecutor is
     * assigned here because onCompressFile dereferences it with !!.
     */
    override fun onInitData() {
        mPath = Environment.getExternalStorageDirectory().path
        Log.i("====", "mPath:$mPath")

        if (FilesTool.ensureFolder(mPath)) {
            mSDCardPath = File(mPath)
        }
        initFolderNameRecyclerView()
        initRecyclerView()

        // Throws if the storage root is not a folder, since mSDCardPath is only set when
        // ensureFolder(mPath) is true. Both adapters must exist before this call because showFiles
        // dereferences mFileAdapter.
        showFiles(mSDCardPath!!)
        mExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onInitView() {
        StatusBarUtils.setStatusBar(this, false, false)
        initToolBar(binding.toolbar, "文件选择")
    }

    override fun onInitClick() {
        val activity = this
        // Opens a naming dialog and creates the folder inside the folder currently shown.
        binding.ivAdd.setOnClickListener {
            ReNameDialog(this, object : ReNameDialog.OnDiaLogClickListener {
                override fun onConfirmReName(reName: String) {
                    // The new name is joined to the current folder, not the storage root. The
                    // folder is re-listed afterwards so whatever ensureFolder left on disk appears.
                    val file = mCurrentPathFile!!.path + "/" + reName
                    FilesTool.ensureFolder(file)
                    showFiles(mCurrentPathFile!!)
                }
            }).showDiaLog("新建文件夹")
        }
        binding.ivPaixu.setOnClickListener {
            SortDialog(this, object : SortDialog.OnDiaLogClickListener {
                override fun onSort(type: Int, method: Int) {

                }

                // The chosen method is stored in sortType and applied at once; showFiles does not
                // reapply it, so entering another folder shows that folder in listing order.
                override fun onSortMethod(method: Int) {
                    sortType = method
                    sortList()
                }

            }).show()
        }
        // Passes whatever getSelectFile returns for the current items to CopyFilesActivity.
        binding.tvYidong.setOnClickListener {
            CopyFilesActivity.startActivity(activity, SelectBeanUtil.getSelectFile(mMultipleItems))
        }

        // Returns to the storage root and clears the selection counter, select-all and the bottom
        // bar.
        binding.tvBackFile.setOnClickListener {
            showFileName(mSDCardPath!!.path)
            showFiles(mSDCardPath!!)
            binding.imageNumber.text = "已选(0)"
            binding.llbom.visibility = View.GONE
            isAllSelected = false
            binding.all.text = "全选"
        }

        // The branch is chosen from the flag before it flips. With 5 items and the flag false, all
        // 5 become selected, the counter reads "已选(5)", and the flag ends true. The count is
        // mMultipleItems.size, so folders are counted too.
        binding.all.setOnClickListener {
            if (isAllSelected) {
                SelectBeanUtil.setFileAllUnSelect(mMultipleItems)
                binding.imageNumber.text = "已选(0)"
                binding.all.text = "全选"
                binding.llbom.visibility = View.GONE
            } else {
                SelectBeanUtil.setFileAllSelect(mMultipleItems)
                binding.imageNumber.text = "已选(" + mMultipleItems.size + ")"
                binding.all.text = "取消全选"
                binding.llbom.visibility = View.VISIBLE
            }
            mFileAdapter!!.notifyDataSetChanged()
            isAllSelected = !isAllSelected
        }

        // Selection is read twice: once here to show a toast when nothing is selected, and again
        // in OnConfirm so that the selection at confirmation time is what gets deleted.
        binding.viewDelete.setOnClickListener {
            val selectFile = SelectBeanUtil.getSelectFile(mMultipleItems)!!
            if (selectFile.isEmpty()) {
                ToastUtils.showLongToast(this, "请选择文件！")
            } else {
                ConfirmDialog(this, object : ConfirmDialog.OnDiaLogClickListener {
                    override fun OnConfirm() {
                        val selectFile = SelectBeanUtil.getSelectFile(mMultipleItems)!!
                        MoveFileTask.deleteFiles(
                            this@PhoneFileListActivity,
                            selectFile,
                            object : MoveFileTask.DoneCallBack {
                                // After deletion the current folder is re-listed, which rebuilds
                                // mMultipleItems, and the counter and select-all state are reset
                                // to match.
                                override fun success() {
                                    showFiles(mCurrentPathFile!!)
                                    binding.imageNumber.text = "已选(0)"
                                    binding.all.text = "全选"
                                    isAllSelected = false
                                }
                            })

                    }

                    override fun OnClose() {

                    }
                }).showDiaLog(
                    this@PhoneFileListActivity.getString(R.string.WarPrompt),
                    "确定删除已选文件？",
                    "确定"
                )
            }
        }
        binding.tvZip.setOnClickListener {
            // When bShowVipDialog returns true, the compression dialog only opens after the
            // rewarded ad reports success; otherwise it opens directly. Both paths end in the same
            // onCompressFile call.
            if (AdvertUtils.bShowVipDialog("PhoneFileListActivity")) {
                ShowVipDialog(this, "PhoneFileListActivity", object : ShowVipDialog.OnDiaLogClickListener {
                    override fun onWatchTv() {
                        IncentiveTools.showAdvertising(
                            this@PhoneFileListActivity,
                            this@PhoneFileListActivity,object : IncentiveTools.IncentiveListener {
                                override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?
                                ) {
                                    if (isSuccess) {
                                        // The selection is read when the ad finishes, not when the
                                        // button was pressed.
                                        filePathList = SelectBeanUtil.getSelectFile(mMultipleItems) as ArrayList<String>

                                        ReNameZipDialog(
                                            this@PhoneFileListActivity,
                                            filePathList,
                                            object :
                                                ReNameZipDialog.OnDiaLogClickListener {
                                                override fun onNewSuccess(
                                                    filePath: String?,
                                                    password: String?,
                                                    outPath: String?,
                                                    type: String?,
                                                    splitVolumes: Boolean,
                                                    zipLevel: Int,
                                                    volumeSizeMb: Int
                                                ) {
                                                    // The dialog's nullable results are forced non-null
                                                    // here, so a null from ReNameZipDialog throws before
                                                    // any compression is queued.
                                                    onCompressFile(
                                                        filePath!!,
                                                        password!!,
                                                        outPath!!,
                                                        type!!,
                                                        splitVolumes,zipLevel,
                                                        volumeSizeMb
                                                    )
                                                }
                                            }).showDiaLog("文件压缩")
                                    }
                                }
                            }
                        )
                    }
                }).show()
            } else {
                val selectFile = SelectBeanUtil.getSelectFile(mMultipleItems)
                filePathList = selectFile as ArrayList<String>
                ReNameZipDialog(
                    this@PhoneFileListActivity,
                    filePathList,
                    object :
                        ReNameZipDialog.OnDiaLogClickListener {
                        override fun onNewSuccess(
                            filePath: String?,
                            password: String?,
                            outPath: String?,
                            type: String?,
                            splitVolumes: Boolean,
                            zipLevel: Int,
                            volumeSizeMb: Int
                        ) {
                            onCompressFile(
                                filePath!!,
                                password!!,
                                outPath!!,
                                type!!,
                                splitVolumes,zipLevel,
                                volumeSizeMb
                            )
                        }
                    }).showDiaLog("文件压缩")
            }
        }
    }

    /**
     * 1 sorts by name, 2 by size from largest, 3 by time; any other value leaves the list as it
     * is.
     */
    var sortType = 1

    fun sortList() {
        if (sortType == 1) {
            Collections.sort(mMultipleItems, ListFilesUtils.ItemNameComparator())
            mFileAdapter!!.notifyDataSetChanged()
        }
        if (sortType == 2) {
            sortBySizeDescending()
        }
        if (sortType == 3) {
            Collections.sort(mMultipleItems, ListFilesUtils.ItemTimeComparator())
            mFileAdapter!!.notifyDataSetChanged()
        }

    }

    /**
     * The comparator compares the second item against the first, which reverses the order: sizes
     * 10, 300, 50 become 300, 50, 10. An item with null data throws.
     */
    private fun sortBySizeDescending() {
        mMultipleItems.sortWith { obj, me ->
            me.data!!.fileSize.compareTo(
                obj.data!!.fileSize
            )
        }
        mFileAdapter!!.submitList(mMultipleItems)
        mFileAdapter!!.notifyDataSetChanged()
    }

    /**
     * Single-thread executor, so compressions submitted in a row run one after another in
     * submission order.
     */
    private var mExecutor: ExecutorService? = null
    fun onCompressFile(
        filePath: String,
        password: String,
        outPath: String,
        type: String,
        splitVolumes: Boolean,
        zipLevel: Int,
        volumeSizeMb: Int
    ) {
        // The loading dialog is shown on the calling thread before the work is queued; both
        // listener outcomes call hideLoadingDialog.
        showLoadingDialog("压缩处理中")
        mExecutor!!.submit {
            Log.i("===", "压缩路径：$outPath")
            // Runs on the executor thread. The toast and the completion dialog are launched
            // through lifecycleScope on Dispatchers.Main so that they touch views on the main
            // thread.
            ZipFilesUtil.ZipExecute(
                filePath,
                password,
                type,
                outPath,
                splitVolumes,
                zipLevel, volumeSizeMb,
                object : ZipFilesUtil.OnZipListener {
                    override fun onError(message: String) {
                        hideLoadingDialog()
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                // The error message from ZipFilesUtil is appended directly to
                                // "压缩失败" with no separator.
                                ToastUtils.showLongToastCenterCenter(this@PhoneFileListActivity, "压缩失败"+message)
                            }
                        }
                    }

                    override fun onSuccess() {
                        // Records a use under the same key string that bShowVipDialog is queried
                        // with.
                        AdvertUtils.putTimes("PhoneFileListActivity")
                        hideLoadingDialog()
                        // filePath is handed to deleteFileOrFolder and the database update only after
                        // the scan of FilesTool.zipPath completes.
                        SingleMediaScanner(this@PhoneFileListActivity, FilesTool.zipPath,
                            object : SingleMediaScanner.ScanListener {
                                override fun onScanFinish() {
                                    // filePath here is the same value that was passed to
                                    // ZipExecute as its input, so this removes it from disk and
                                    // from the media store.
                                    FilesTool.deleteFileOrFolder(filePath)
                                    FilesTool.deleteFromMediaStore(this@PhoneFileListActivity, filePath)
                                }
                            })

                        // Posted on every success before the dialog appears, whichever button the
                        // user then presses.
                        LiveDataBus.with("REFRESH_ZIP_FILE_LIST").postStickyData("REFRESH_ZIP_FILE_LIST")
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                ConfirmDialog(this@PhoneFileListActivity,
                                    object : ConfirmDialog.OnDiaLogClickListener {
                                        // Both buttons close the activity; only confirming also
                                        // posts "look_zip_file".
                                        override fun OnConfirm() {
                                            LiveDataBus.with("look_zip_file").postStickyData("look_zip_file")
                                            finish()
                                        }

                                        override fun OnClose() {
                                            finish()
                                        }
                                    }).showDiaLog(
                                    this@PhoneFileListActivity.getString(R.string.WarPrompt),
                                    "文件压缩完成",
                                    this@PhoneFileListActivity.getString(R.string.check)
                                )
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Sets up the horizontal breadcrumb bar. Change animations are turned off, so rebinding an
     * item does not run a change animation.
     */
    private fun initFolderNameRecyclerView() {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.filenameRecyclerView.layoutManager = manager
        (binding.filenameRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        mFolderAdapter = FolderAdapter()
        binding.filenameRecyclerView.adapter = mFolderAdapter
        // Clicking segment i rebuilds the absolute path from segments 0 through i. With mPath
        // "/storage/emulated/0" and segments ["Download", "a"], i = 1 gives
        // "/storage/emulated/0/Download/a". The selection UI is then reset, as on every
        // navigation.
        mFolderAdapter!!.setOnItemClickListener { adapter, view, i ->
            val relativePath = StringBuilder()
            for (index in 0..i) {
                relativePath.append("/").append(
                    mPathNameList[index]
                )
            }
            val folderPath = mPath + relativePath.toString()
            showFileName(folderPath)
            showFiles(File(folderPath))
            binding.imageNumber.text = "已选(0)"
            binding.llbom.visibility = View.GONE
            isAllSelected = false
            binding.all.text = "全选"
        }
        // showFileName refills this same list instance and calls notifyDataSetChanged rather than
        // submitting a new list.
        mFolderAdapter!!.submitList(mPathNameList)
        mFolderAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        mFolderAdapter!!.setEmptyViewLayout(this, R.layout.empty)
        // The breadcrumb shows nothing when it is empty (at the root), while the file list at the
        // end of initRecyclerView enables its empty layout.
        mFolderAdapter!!.isEmptyViewEnable = false
    }

    /**
     * 初始化RecyclerView
     */

    fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = manager
        val itemAnimator: RecyclerView.ItemAnimator? = binding.recyclerView.itemAnimator
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Must exist before showFiles, sortList or any click handler runs, since they all
        // dereference mFileAdapter with !!.
        mFileAdapter = FileAdapter(this, "0")
        binding.recyclerView.adapter = mFileAdapter

        // Only non-file items navigate. The type is read through the adapter but the path through
        // mMultipleItems at the same index, which assumes both hold the same order.
        mFileAdapter!!.setOnItemClickListener { adapter, view, i ->
            // Item type 2 is a plain file; anything else is a folder to open
            if (adapter.getItem(i)!!.itemType != MultipleItem.FILE) {
                binding.imageNumber.text = "已选(0)"
                showFileName(mMultipleItems[i].data!!.filePath!!)
                showFiles(File(mMultipleItems[i].data!!.filePath!!))
                binding.llbom.visibility = View.GONE
                isAllSelected = false
                binding.all.text = "全选"
            }
        }
        // Toggles one item, then derives the bar, the counter and the select-all state from a
        // fresh selection. With 3 items all checked, the counts match, so the flag becomes true
        // and the label "取消全选"; unchecking one sets them back.
        mFileAdapter!!.addOnItemChildClickListener(
            R.id.iv_check
        ) { adapter, view, i ->

            adapter.getItem(i)!!.data!!.isCheck =
                !adapter.getItem(i)!!.data!!.isCheck
            mFileAdapter!!.notifyItemChanged(i)

            if (SelectBeanUtil.getSelectFile(mMultipleItems)!!.isNotEmpty()) {
                binding.llbom.visibility = View.VISIBLE
            } else {
                binding.llbom.visibility = View.GONE
            }
            binding.imageNumber.text =
                "已选(" + SelectBeanUtil.getSelectFile(mMultipleItems)!!.size + ")"

            if (SelectBeanUtil.getSelectFile(mMultipleItems)!!.size == mMultipleItems.size) {
                isAllSelected = true
                binding.all.text = "取消全选"
            } else {
                isAllSelected = false
                binding.all.text = "全选"
            }
        }

        mFileAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        mFileAdapter!!.setEmptyViewLayout(this, R.layout.empty)
        mFileAdapter!!.isEmptyViewEnable = true
    }

    /**
     * 展示文件列表到RecyclerView
     */
    fun showFiles(folder: File) {
        // The list is cleared first, so an empty or unreadable folder shows the empty view instead
        // of the previous folder's items.
        mMultipleItems.clear()
        mCurrentPathFile = folder
        val folderPath: String? = folder.path
        Log.i("=====", " folder.path:" + folder.path)
        // listFiles() returns null for folders that cannot be read
        val files: Array<File> = folder.listFiles() ?: emptyArray()
        // The early return skips building FileInfo objects, leaving fileInfos holding the previous
        // listing.
        if (files.size == 0) {
            Log.i("=====", "解压文件list0")
            mFileAdapter!!.submitList(mMultipleItems)
            mFileAdapter!!.notifyDataSetChanged()
            return
        }

        fileInfos = ListFilesUtils.getFileInfosFromFileArray(files)

        val size = fileInfos!!.size
        // Directories become FOLD items and everything else FILE items, kept in the order that
        // getFileInfosFromFileArray returned them.
        for (index in 0 until size) {
            if (fileInfos!![index].isDirectory) {
                this@PhoneFileListActivity.mMultipleItems.add(
                    MultipleItem(
                        MultipleItem.FOLD,
                        fileInfos!![index]
                    )
                )
            } else {
                this@PhoneFileListActivity.mMultipleItems.add(
                    MultipleItem(
                        MultipleItem.FILE,
                        fileInfos!![index]
                    )
                )
            }
        }
        mFileAdapter!!.submitList(mMultipleItems)
        mFileAdapter!!.notifyDataSetChanged()
    }


    /**
     * 显示路径
     */

    private fun showFileName(path: String) {
        // A path other than the root has the "mPath/" text removed and is split on "/", with
        // trailing empty pieces dropped. With mPath "/storage/emulated/0", the path
        // "/storage/emulated/0/Download/a" gives ["Download", "a"]. The root itself gives an empty
        // breadcrumb.
        if (path != mPath) {
            val noRoot = path.replace("$mPath/", "")
            mPathNameList.clear()
            val temp = noRoot.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            mPathNameList.addAll(listOf(*temp))
            mFolderAdapter!!.notifyDataSetChanged()
        } else {
            mPathNameList.clear()
            mFolderAdapter!!.notifyDataSetChanged()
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
            val intent = Intent(context, PhoneFileListActivity::class.java)
            // tag may be null; it is stored under the key "INTENT_KER".
            bundle.putString("INTENT_KER", tag)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
