/*
 * A folder browser that lets the user pick a destination folder under external storage, then
 * passes the path list from the launching intent to MoveFileTask.copyFiles. Two lists work
 * together: a horizontal breadcrumb backed by mPathNameList and a vertical file list backed by
 * mMultipleItems. Each navigation first calls showFileName to rebuild the breadcrumb, then
 * showFiles to relist the folder and record it in mCurrentPathFile. onInitData must create both
 * adapters before its first showFiles call, because showFiles uses mFileAdapter. The add button
 * copies into mCurrentPathFile and relists that folder on success.
 */
package com.solvalin.unzip.ui.files

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.FileAdapter
import com.solvalin.unzip.adapter.FolderAdapter
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.FileInfo
import com.solvalin.unzip.bean.MultipleItem
import com.solvalin.unzip.databinding.ActivityCopyFilesBinding
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.ListFilesUtils
import com.solvalin.unzip.tools.MoveFileTask
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.ToastUtils
import java.io.File
import kotlin.jvm.JvmStatic

class CopyFilesActivity : BaseActivityKt<ActivityCopyFilesBinding>() {
    /**
     * Set in onInitData only when FilesTool.ensureFolder returns true for mPath; otherwise it
     * stays null.
     */
    private var mSDCardPath //根目录路径
            : File? = null
    /**
     * Storage root as a string; breadcrumb paths are rebuilt relative to it, and showFileName
     * compares against it to detect the root.
     */
    private var mPath = ""
    /**
     * The folder currently listed, assigned on every showFiles call; it is the copy destination
     * and the folder relisted after a copy.
     */
    var mCurrentPathFile //当前的目录
            : File? = null
    private var fileInfos: MutableList<FileInfo>? = null
    private var mFileAdapter: FileAdapter? = null
    private var mFolderAdapter: FolderAdapter? = null
    /**
     * Backing list for mFileAdapter; its positions match adapter positions, which the file item
     * click relies on when it indexes into it.
     */
    private val mMultipleItems = ArrayList<MultipleItem>()
    private val mPathNameList = ArrayList<String>() //当前的所在目录总名称 如：/sdcard/mt2/xxx  sdcard mt2 xxx当做一个list

    override fun onInitData() {
        mPath = Environment.getExternalStorageDirectory().path
        Log.i("====", "mPath:$mPath")
        if (FilesTool.ensureFolder(mPath)) {
            mSDCardPath = File(mPath)
        }
        // Both adapters must exist before showFiles runs, since showFiles dereferences
        // mFileAdapter.
        initFolderNameRecyclerView()
        initRecyclerView()
        showFiles(mSDCardPath!!)
    }

    override fun onInitView() {
        StatusBarUtils.setStatusBar(this, false, false)
        initToolBar(binding.toolbar, "文件移动")
    }

    override fun onInitClick() {
        // Source paths come from the "INTENT_KER" extra written by startActivity; the target is
        // whatever folder is shown when the button is pressed.
        binding.ivAdd.setOnClickListener {
            //移动到当前目录
            MoveFileTask.copyFiles(
                this@CopyFilesActivity,
                intent.getStringArrayListExtra("INTENT_KER")!!, mCurrentPathFile!!.path,
                object : MoveFileTask.DoneCallBack {
                    // Relists the destination so the copied files appear.
                    override fun success() {
                        showFiles(mCurrentPathFile!!)
                        ToastUtils.showLongToastCenterCenter(this@CopyFilesActivity, "移动成功！")
                    }

                })
        }
        // Passing the root path clears the breadcrumb before the root is relisted.
        binding.tvBackFile.setOnClickListener {
            //根目录
            showFileName(mSDCardPath!!.path)
            showFiles(mSDCardPath!!)
        }
    }

    /**
     * 文件目录
     */
    private fun initFolderNameRecyclerView() {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.filenameRecyclerView.setLayoutManager(manager)
        (binding.filenameRecyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(
            false
        ) //局部刷新
        mFolderAdapter = FolderAdapter()
        binding.filenameRecyclerView.setAdapter(mFolderAdapter)
        // Joins the first position+1 breadcrumb segments and prefixes the root. Example: mPath
        // "/storage/emulated/0", list [Download, a, b], tapping position 1 gives "/Download/a",
        // then "/storage/emulated/0/Download/a".
        mFolderAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            var newPath = ""
            var i = 0
            while (i < position + 1) {
                newPath = "$newPath/" + mPathNameList.get(i)
                i++
            }
            newPath = mPath + newPath
            showFileName(newPath)
            showFiles(File(newPath))
        }

        // showFileName later mutates mPathNameList and calls notifyDataSetChanged instead of
        // submitting a new list.
        mFolderAdapter!!.submitList(mPathNameList)
        mFolderAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        mFolderAdapter!!.setEmptyViewLayout(this, R.layout.empty)
        // Kept off so that an empty breadcrumb at the root shows nothing. The file list in
        // initRecyclerView enables its empty view instead.
        mFolderAdapter!!.isEmptyViewEnable = false
    }


    /**
     * 文件列表
     */
    fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.setLayoutManager(manager)
        (binding.recyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(
            false
        ) //局部刷新
        mFileAdapter = FileAdapter(this, "1")
        binding.recyclerView.setAdapter(mFileAdapter)
        // Only non-FILE items navigate; tapping a file does nothing. The path is read from
        // mMultipleItems at the tapped position.
        mFileAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val multipleItem: MultipleItem? = adapter.getItem(position) as MultipleItem?
            //2 为文件，其余为文件夹
            if (multipleItem!!.itemType != MultipleItem.FILE) {
                showFileName(mMultipleItems.get(position).data!!.filePath!!)
                showFiles(File(mMultipleItems.get(position).data!!.filePath!!))
            }
        }
        mFileAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        mFileAdapter!!.setEmptyViewLayout(this, R.layout.empty)
        mFileAdapter!!.isEmptyViewEnable = true
    }

    /**
     * 显示目录下的文件
     * @param folder
     */
    fun showFiles(folder: File) {
        //重新搜索只需要清除旧的数据源mMultipleItems重新添加新数据源然后刷新列表即可
        mMultipleItems.clear()
        //记录当前目录
        mCurrentPathFile = folder
        var l = folder.path
        Log.i("=====", " folder.path:" + folder.path)
        // listFiles returns null when the folder is not a directory or cannot be read; both cases
        // end in the same empty list as a folder with no entries.
        val list = folder.listFiles()
        if (list == null || list.size == 0) {
            //目录为空或无法读取
            Log.i("=====", "解压文件list0")
            // Submitting the cleared list lets the adapter show its enabled empty view.
            mFileAdapter!!.submitList(mMultipleItems)
            mFileAdapter!!.notifyDataSetChanged()
            return
        }
        fileInfos = ListFilesUtils.getFileInfosFromFileArray(list)
        val listSize = fileInfos!!.size
        // Each FileInfo becomes a FOLD or FILE item, in the order ListFilesUtils returns them.
        for (i in 0 until listSize) {
            if (fileInfos!![i].isDirectory) {
                //1 为文件夹
                mMultipleItems.add(MultipleItem(MultipleItem.FOLD, fileInfos!![i]))
            } else {
                //2 为文件
                mMultipleItems.add(MultipleItem(MultipleItem.FILE, fileInfos!![i]))
            }
        }
        mFileAdapter!!.submitList(mMultipleItems)

        //添加数据源  刷新列表
        mFileAdapter!!.notifyDataSetChanged()
    }

    /**
     * 根据路径更新目录名称列表（相对于根目录）
     * @param path
     */
    private fun showFileName(path: String) {
        // The root itself yields an empty breadcrumb.
        if (path != mPath) {
            //其他文件夹下层
            var s = path.replace("$mPath/", "")

            mPathNameList.clear()
            mPathNameList.addAll(listOf(*s.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()))
            mFolderAdapter!!.notifyDataSetChanged()
        } else {
            //根目录
            mPathNameList.clear()
            mFolderAdapter!!.notifyDataSetChanged()
        }
    }

    //移动文件
    companion object {

        /**
         * 移动
         *
         * @param context
         * @param filePathList
         */
        @JvmStatic
        fun startActivity(context: Context, filePathList: List<String>?) {
            val bundle = Bundle()
            val intent = Intent(context, CopyFilesActivity::class.java)
            // The cast accepts only an ArrayList or null; the add button reads the value back
            // under the same key.
            bundle.putStringArrayList("INTENT_KER", filePathList as ArrayList<String>?)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
