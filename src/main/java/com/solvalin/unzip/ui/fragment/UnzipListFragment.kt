/*
 * Shows the unzip output folder as a browsable list, with a horizontal breadcrumb of path segments
 * above it. Opening a folder, from the list or the breadcrumb, calls showFileName to rebuild
 * mPathNameList and showFiles to rebuild mMultipleItems; each adapter renders one of these shared
 * lists. Selection is kept in the isCheck flag of each item's data. The counter text, the bottom
 * bar and the select-all toggle are reset whenever the folder changes. Deletion goes through a
 * confirm dialog and then MoveFileTask, and afterwards the folder in mCurrentPathFile is listed
 * again.
 */
package com.solvalin.unzip.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.FileAdapter
import com.solvalin.unzip.adapter.FolderAdapter
import com.solvalin.unzip.base.BaseBindingFragment
import com.solvalin.unzip.bean.FileInfo
import com.solvalin.unzip.bean.MultipleItem
import com.solvalin.unzip.databinding.FragmentUnzipListBinding
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.ListFilesUtils
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.MoveFileTask
import com.solvalin.unzip.tools.OpenFiles
import com.solvalin.unzip.tools.SelectBeanUtil
import com.solvalin.unzip.tools.SpUtils
import com.solvalin.unzip.tools.ToastUtils
import com.solvalin.unzip.tools.view.ConfirmDialog
import java.io.File

class UnzipListFragment : BaseBindingFragment<FragmentUnzipListBinding>() {
    /**
     * Root folder taken from FilesTool.unZipPath; showFileName strips it from paths and the
     * breadcrumb click prepends it again.
     */
    private var mPath: String = ""

    // 真正需要显示的SDCard文件路径
    private var mSDCardPath: File? = null
    /**
     * Both adapters are built in the init methods, and showFiles and showFileName dereference them
     * with !!, so those methods must run after initialisation.
     */
    private var mFolderAdapter: FolderAdapter? = null
    private var mFileAdapter: FileAdapter? = null

    // 记录当前最新的路径
    var mCurrentPathFile: File? = null

    /**
     * The same instance is submitted to mFileAdapter, so an adapter position also indexes this
     * list; showFiles clears and refills it in place.
     */
    val mMultipleItems = ArrayList<MultipleItem>()
    private var fileInfos = ArrayList<FileInfo>()
    /**
     * Tracks whether the select-all button currently reads 取消全选, so the next click knows whether
     * to select or clear.
     */
    private var isAllSelected = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPath = FilesTool.unZipPath
        Log.i("====", "mPath:" + mPath)
        if (FilesTool.ensureFolder(mPath)) {
            mSDCardPath = File(mPath)
        }
        // The two RecyclerViews are set up before the first showFiles call, because that call
        // needs mFileAdapter.
        initFolderNameRecyclerView()
        initRecyclerView()
        // The list is filled only once the permission flag is saved; mSDCardPath is set only when
        // FilesTool.ensureFolder accepts mPath.
        if (SpUtils.getBoolean("TAG_PERMISSION", false) == true) {
            showFiles(mSDCardPath!!)
        }
        initView()

        // Return to the root folder when another screen posts this event, clearing the breadcrumb
        // and zeroing the counter.
        LiveDataBus.with("REFRESH_UNZIP_FILE_LIST")
            .observe(this) {
                Log.i("====", "刷新解压作品列表")
                // Depends on mSDCardPath having been set, which happens only when ensureFolder
                // accepted mPath.
                val path = mSDCardPath!!.path
                showFileName(path)
                showFiles(mSDCardPath!!)
                binding.imageNumber.text = "已选(0)"
            }
    }


    fun initView() {

        //后退路径
        binding.tvBackFile.setOnClickListener {
            val path = mSDCardPath!!.path
            showFileName(path)
            showFiles(mSDCardPath!!)
            binding.imageNumber.text = "已选(0)"
            binding.llbom.visibility = View.GONE
            isAllSelected = false
            binding.all.text = "全选"
        }
        //全选
        binding.all.setOnClickListener {
            // Each click flips between selecting every item and clearing every item, and the
            // button text follows isAllSelected.
            if (isAllSelected) {//已全选，执行反选
                SelectBeanUtil.setFileAllUnSelect(mMultipleItems)
                binding.imageNumber.text = "已选(0)"
                binding.all.text = "全选"
                binding.llbom.visibility = View.GONE
            } else {//未全选，执行全选
                SelectBeanUtil.setFileAllSelect(mMultipleItems)
                // The count is mMultipleItems.size, which includes folders as well as files.
                binding.imageNumber.text = "已选(" + mMultipleItems.size + ")"
                binding.all.text = "取消全选"
                binding.llbom.visibility = View.VISIBLE
            }
            // A full refresh is needed because the selection flags are changed directly inside the
            // item data, not through a new list.
            mFileAdapter!!.notifyDataSetChanged()
            isAllSelected = !isAllSelected
        }
        //删除
        binding.viewDelete.setOnClickListener {
            // Checks for a selection before showing the dialog; the selection is read again on
            // confirm so the current state is what gets deleted.
            val fileObjects = SelectBeanUtil.getSelectFile(mMultipleItems)!!
            if (fileObjects.isEmpty()) {
                ToastUtils.showLongToast(requireActivity(), "请选择文件！")
                return@setOnClickListener
            }
            ConfirmDialog(requireActivity(), object : ConfirmDialog.OnDiaLogClickListener {
                override fun OnConfirm() {
                    val fileObjects = SelectBeanUtil.getSelectFile(mMultipleItems)!!
                    MoveFileTask.deleteFiles(requireActivity(), fileObjects,
                        object : MoveFileTask.DoneCallBack {
                            override fun success() {
                                binding.imageNumber.text = "已选(0)"
                                binding.llbom.visibility = View.GONE
                                binding.all.text = "全选"
                                isAllSelected = false
                                Log.i("===", "删除成功")
                                // Lists mCurrentPathFile again, so the user stays in the folder
                                // they deleted from instead of jumping back to the root.
                                showFiles(mCurrentPathFile!!)
                            }
                        })
                }

                override fun OnClose() {}
            }).showDiaLog(getString(R.string.WarPrompt), "确定删除已选文件？", "确定")
        }
    }

    private fun initFolderNameRecyclerView() {
        val mLayoutManager = LinearLayoutManager(requireActivity())
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.filenameRecyclerView.layoutManager = mLayoutManager
        // Change animations are turned off so notifyItemChanged on a single row redraws it without
        // a crossfade.
        val animator =
            binding.filenameRecyclerView.itemAnimator as SimpleItemAnimator?
        animator!!.supportsChangeAnimations = false

        // 文件夹路径  FolderAdapter
        mFolderAdapter = FolderAdapter()
        binding.filenameRecyclerView.adapter = mFolderAdapter
        mFolderAdapter!!.setOnItemClickListener { adapter, view, position ->
            // 拼接从根目录到所点层级的路径
            var currentPath = ""
            // Joins the segments from the root down to the clicked one, e.g. list [a, b, c] and
            // position 1 give "/a/b", so the folder opened is mPath + "/a/b".
            for (i in 0 until position + 1) {
                currentPath = currentPath + "/" + mPathNameList[i]
            }
            val filename = "$mPath$currentPath"
            showFileName(filename)
            showFiles(File(filename))
            binding.imageNumber.text = "已选(0)"
            binding.llbom.visibility = View.GONE
            isAllSelected = false
            binding.all.text = "全选"
        }
        // The list is passed by reference; showFileName later changes it in place and only calls
        // notifyDataSetChanged.
        mFolderAdapter!!.submitList(mPathNameList)
        mFolderAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        mFolderAdapter!!.setEmptyViewLayout(requireActivity(), R.layout.empty)
        // With the empty view disabled, the breadcrumb bar stays blank at the root instead of
        // showing the empty layout.
        mFolderAdapter!!.isEmptyViewEnable = false
    }

    fun initRecyclerView() {
        val mLayoutManager = LinearLayoutManager(requireActivity())
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = mLayoutManager
        val animator =
            binding.recyclerView.itemAnimator as SimpleItemAnimator?
        animator!!.supportsChangeAnimations = false

        mFileAdapter = FileAdapter(requireActivity(), "0")
        binding.recyclerView.adapter = mFileAdapter
        mFileAdapter!!.setOnItemClickListener { adapter, v, i ->
            val item = adapter.getItem(i)
            // 2 为文件，其余为文件夹
            if (item!!.itemType == MultipleItem.FILE) {
                // mMultipleItems[i] is the same object as adapter.getItem(i), because the adapter
                // holds that list.
                Log.i("=====", "111" + mMultipleItems[i].data!!.filePath)
                requireActivity().startActivity(
                    OpenFiles.getFileIntent(
                        requireActivity(),
                        mMultipleItems[i].data!!.filePath!!
                    )
                )
            } else {
                // Entering a subfolder resets the counter, the bottom bar and the select-all
                // state, since the new listing has fresh items.
                binding.imageNumber.text = "已选(0)"
                val filename = mMultipleItems[i].data!!.filePath!!
                showFileName(filename)
                showFiles(File(mMultipleItems[i].data!!.filePath))
                binding.llbom.visibility = View.GONE
                isAllSelected = false
                binding.all.text = "全选"
            }
        }
        mFileAdapter!!.addOnItemChildClickListener(R.id.iv_check) { adapter, view, i ->
            val item = adapter.getItem(i)
            // Flips the flag on the item itself; the adapter redraws only row i.
            item!!.data!!.isCheck = !adapter.getItem(i)!!.data!!.isCheck
            mFileAdapter!!.notifyItemChanged(i)
            if (SelectBeanUtil.getSelectFile(mMultipleItems)!!.isNotEmpty()) {
                binding.llbom.visibility = View.VISIBLE
            } else {
                binding.llbom.visibility = View.GONE
            }
            binding.imageNumber.text =
                "已选(" + SelectBeanUtil.getSelectFile(mMultipleItems)!!.size + ")"
            // When every row is checked by hand, the button switches to 取消全选 so the next click
            // clears everything.
            if (SelectBeanUtil.getSelectFile(mMultipleItems)!!.size == mMultipleItems.size) {
                isAllSelected = true
                binding.all.text = "取消全选"
            } else {
                isAllSelected = false
                binding.all.text = "全选"
            }
        }
        mFileAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        mFileAdapter!!.setEmptyViewLayout(requireActivity(), R.layout.empty)
        // The file list shows the empty layout when a folder has no entries.
        mFileAdapter!!.isEmptyViewEnable = true
    }

    //列出文件夹内容并刷新Adapter
    fun showFiles(folder: File) {
        // Cleared first so that an empty or unreadable folder leaves the list empty rather than
        // showing the previous folder.
        mMultipleItems.clear()
        mCurrentPathFile = folder
        // File.listFiles returns null when the path is not a directory or cannot be read; this is
        // treated as an empty folder.
        val files = folder.listFiles() ?: emptyArray()
        if (files.isEmpty()) {
            Log.i("=====", "解压文件list0")
            mFileAdapter!!.submitList(mMultipleItems)
            mFileAdapter!!.notifyDataSetChanged()
        } else {
            // The result is cast to ArrayList, so ListFilesUtils must return one, or a
            // ClassCastException follows.
            fileInfos =
                ListFilesUtils.getFileInfosFromFileArray(files) as ArrayList<FileInfo>
            val size = fileInfos.size
            for (i in 0 until size) {
                // Directories become FOLD rows and everything else FILE rows, keeping the order
                // ListFilesUtils returned.
                if (fileInfos[i].isDirectory) {
                    mMultipleItems.add(MultipleItem(MultipleItem.FOLD, fileInfos[i]))
                } else {
                    mMultipleItems.add(MultipleItem(MultipleItem.FILE, fileInfos[i]))
                }
            }
            mFileAdapter!!.submitList(mMultipleItems)
            mFileAdapter!!.notifyDataSetChanged()
        }
    }

    private val mPathNameList = ArrayList<String>()

    private fun showFileName(path: String) {
        // Below the root, the path relative to mPath becomes the breadcrumb; at the root the
        // breadcrumb is emptied.
        if (path != mPath) {
            // E.g. mPath "/s/unzip" and path "/s/unzip/a/b" give "a/b", which splits into [a, b];
            // dropLastWhile removes the empty piece left by a trailing slash.
            var currentPath = path.replace("$mPath/", "")
            mPathNameList.clear()
            val strs: Array<String> =
                currentPath.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            mPathNameList.addAll(listOf(*strs))
            mFolderAdapter!!.notifyDataSetChanged()
        } else {
            mPathNameList.clear()
            mFolderAdapter!!.notifyDataSetChanged()
        }
    }


}
