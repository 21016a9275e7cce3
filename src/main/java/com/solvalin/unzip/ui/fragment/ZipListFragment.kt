/*
 * Lists every file found under FilesTool.getZipPath(), including files in subdirectories, as a
 * checkable list, and lets the user select all, share one file, or delete the selected ones.
 * Selection is stored as the select flag of each MediaInfo in zipList, and the counter text, the
 * bottom bar and isAllSelected are recomputed from those flags after each change. refreshList
 * rebuilds zipList from disk on view creation when the "TAG_PERMISSION" preference is true, on the
 * "REFRESH_ZIP_FILE_LIST" bus event, and after a delete. initRecyclerView runs before the first
 * refresh because refreshList uses mAdapter.
 */
package com.solvalin.unzip.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.ZipMultipleAdapter
import com.solvalin.unzip.base.BaseBindingFragment
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.FragmentZipListBinding
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.SpUtils
import com.solvalin.unzip.tools.ToastUtils
import com.solvalin.unzip.tools.view.ConfirmDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZipListFragment : BaseBindingFragment<FragmentZipListBinding>() {
    private lateinit var mAdapter: ZipMultipleAdapter
    /**
     * The same list instance is handed to the adapter, and the click handlers index it by adapter
     * position, so its order must match the displayed rows.
     */
    private val zipList = ArrayList<MediaInfo>()
    /**
     * True while the "all" button means unselect-all. The button handler flips it, and
     * updateSelectionViews recomputes it from the flags.
     */
    private var isAllSelected = false
    private var mOriginUri: Uri? = null

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LiveDataBus.with<Any>("REFRESH_ZIP_FILE_LIST")
            .observe(this) { _: Any? ->
                refreshList()
            }
        initRecyclerView()
        // The == true comparison treats a null result the same as false, so the list stays empty
        // until a refresh event arrives.
        if (SpUtils.getBoolean("TAG_PERMISSION", false) == true) {
            refreshList()
        }
        onInitClick();
    }

    @SuppressLint("SetTextI18n")
    fun onInitClick() {
        binding.all.setOnClickListener {
            // Branches on the current state and only flips isAllSelected at the end. For example,
            // with 3 files and none selected, a tap marks all 3, shows "已选(3)" and leaves
            // isAllSelected true.
            if (isAllSelected) {
                //取消
                setListAllUnSelect()
                binding.imageNumber.text = "已选(" + 0 + ")"
                binding.all.text = "全选"
                binding.llbom.visibility = View.GONE
            } else {
                setListAllSelect()
                binding.imageNumber.text = "已选(" + zipList.size + ")"
                binding.all.text = "取消全选";
                binding.llbom.visibility = View.VISIBLE
            }
            mAdapter.notifyDataSetChanged()
            isAllSelected = !isAllSelected

        }

        binding.share.setOnClickListener {
            if (getListSelect().isEmpty()) {
                ToastUtils.showLongToast(requireActivity(), "请选择文件！");
                return@setOnClickListener
            }
            // Only a single selection is shared. It is exposed as a FileProvider content Uri under
            // packageName + ".fileprovider", with read permission granted to the receiving app.
            // Two or more selections get a toast instead.
            if (getListSelect().size == 1) {
                val share = Intent(Intent.ACTION_SEND)
                mOriginUri = FileProvider.getUriForFile(
                    requireActivity().applicationContext,
                    requireActivity().applicationContext.packageName + ".fileprovider",
                    File(getListSelect()[0].path)
                )
                share.putExtra(Intent.EXTRA_STREAM, mOriginUri)
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                share.setType("*/*")
                startActivity(Intent.createChooser(share, getString(R.string.paly_share)))
            } else {
                ToastUtils.showLongToast(requireActivity(), "分享只能操作单个文件！");

            }
        }
        binding.viewDelete.setOnClickListener {
            if (getListSelect().isEmpty()) {
                ToastUtils.showLongToast(requireActivity(), "请选择文件！");
                return@setOnClickListener
            }
            ConfirmDialog(
                requireActivity(),
                object : ConfirmDialog.OnDiaLogClickListener {
                    override fun OnConfirm() {
                        showLoadingDialog("删除中...")
                        // After the dialog confirms, each selected path is deleted and then
                        // removed from the MediaStore. refreshList then reloads from disk, and the
                        // counter, button text and flag are reset to the nothing-selected state
                        // before the loading dialog closes.
                        lifecycleScope.launch {
                            for (i in zipList.indices) {
                                if (zipList[i].select) {
                                    FilesTool.deleteDirectory(zipList[i].path)
                                    FilesTool.deleteFromMediaStore(
                                        requireActivity(),
                                        zipList[i].path
                                    )
                                }
                            }
                            refreshList()
                            binding.llbom.visibility = View.GONE
                            binding.imageNumber.text = "已选(0)"
                            binding.all.text = "全选"
                            isAllSelected = false
                            hideLoadingDialog()
                        }
                    }

                    // Cancelling does nothing, so the current selection is kept.
                    override fun OnClose() {
                    }
                }).showDiaLog(
                getString(R.string.WarPrompt),
                "确定删除已选文件？",
                "确定"
            )
        }

    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.viewList.layoutManager = linearLayoutManager
        (binding.viewList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter = ZipMultipleAdapter()
        binding.viewList.adapter = mAdapter
        //条目的点击监听
        mAdapter.setOnItemClickListener { adapter, view, position ->
        }
        //条目的viewId点击监听
        mAdapter.addOnItemChildClickListener(R.id.iv_check_zip) { adapter, view, position ->
            zipList[position].select = !zipList[position].select
            // Only the clicked row is rebound after its flag flips, and then the header is
            // recalculated from all flags.
            mAdapter.notifyItemChanged(position)
            updateSelectionViews()
        }
        //动画
        mAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom);
        mAdapter.setEmptyViewLayout(requireContext(), R.layout.empty)
        mAdapter.isEmptyViewEnable = true
    }

    @SuppressLint("SetTextI18n")
    private fun updateSelectionViews() {
        // The bar is shown first and hidden again when the count is zero. For example, 2 of 5
        // selected gives "已选(2)", a visible bar, "全选" and isAllSelected false. With an empty list,
        // 0 equals 0, so the button reads "取消全选".
        binding.llbom.visibility = View.VISIBLE
        val select = getListSelect()
        binding.imageNumber.text = "已选(" + select.size + ")"
        if (select.size == 0) {
            binding.llbom.visibility = View.GONE
        }
        if (select.size == zipList.size) {
            isAllSelected = true
            binding.all.text = "取消全选"
        } else {
            isAllSelected = false
            binding.all.text = "全选"
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setListAllUnSelect() {
        for (i in zipList.indices) {
            zipList[i].select = false
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setListAllSelect() {
        for (i in zipList.indices) {
            zipList[i].select = true
        }
    }

    /**
     * Returns a fresh list of selected items in display order on every call, so the share handler
     * rebuilds it each time it checks.
     */
    private fun getListSelect(): List<MediaInfo> {
        val selectList = ArrayList<MediaInfo>()
        for (i in zipList.indices) {
            if (zipList[i].select) {
                selectList.add(zipList[i])
            }
        }
        return selectList
    }


    @SuppressLint("NotifyDataSetChanged")
    fun refreshList() {
        // Clears and refills zipList in place, reversing the traversal order from getAllFiles.
        // Every item is rebuilt with select false, so any earlier selection is dropped. The whole
        // list is then redrawn on the main dispatcher.
        lifecycleScope.launch {
            zipList.clear()
            zipList.addAll(getAllFiles(FilesTool.getZipPath()))
            zipList.reverse()
            mAdapter.submitList(zipList)
            withContext(Dispatchers.Main) {
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Recurses into subdirectories and returns only regular files, flattened into one list. If
     * listFiles returns null, for a missing or unreadable path, that directory contributes
     * nothing. The modification time is divided by 1000 to turn milliseconds into whole seconds,
     * for example 5,500 ms becomes 5.
     */
    private fun getAllFiles(directoryPath: String): List<MediaInfo> {
        val fileList = mutableListOf<MediaInfo>()
        val directory = File(directoryPath)
        directory.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                fileList.addAll(getAllFiles(file.absolutePath))
            } else {
                fileList.add(
                    MediaInfo(
                        0L,
                        file.absolutePath,
                        file.lastModified() / 1000,
                        file.length(),
                        0L,
                        file.name,
                        false,
                        false
                    )
                )
            }
        }
        return fileList
    }
}
