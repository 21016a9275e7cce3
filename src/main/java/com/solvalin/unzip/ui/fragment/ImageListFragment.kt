/*
 * Shows the app's saved images in a three-column grid and lets the user select and delete them.
 * The list is refilled from ImageHelper.imageList whenever a scan of the app path finishes. Scans
 * run at view creation if the saved permission flag is true, on every "REFRESH_IMAGE_LIST" bus
 * message, and after a delete. Selection lives in each MediaInfo's select flag. The select-all
 * button and each item's checkbox change those flags, then bring the count text, the bottom bar
 * and isAllSelected into line.
 */
package com.solvalin.unzip.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.ImageListAdapter
import com.solvalin.unzip.base.BaseBindingFragment
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.FragmentImageListBinding
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.ImageHelper
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.SpUtils
import com.solvalin.unzip.tools.ToastUtils
import com.solvalin.unzip.tools.view.ConfirmDialog
import com.solvalin.unzip.ui.image.ShowImageActivity
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ImageListFragment : BaseBindingFragment<FragmentImageListBinding>() {
    private var mAdapter: ImageListAdapter? = null
    /**
     * The same list object is given to the adapter and to ShowImageActivity, and refreshList
     * refills it in place.
     */
    val imageList = ArrayList<MediaInfo>()
    private var mExecutor: ExecutorService? = null
    /**
     * True while the all button reads "取消全选", so its next click clears every flag instead of
     * setting them.
     */
    private var isAllSelected = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        onInitClick()

        //收到“REFRESH_IMAGE_LIST”消息时重新扫描图片
        LiveDataBus.with("REFRESH_IMAGE_LIST")
            .observe(this, Observer {
                // The message value is ignored; any post triggers a full rescan of the app path.
                Log.i("====","刷新图片作品列表")
                ImageHelper.scanImageStoreByPath(
                    requireContext(),
                    FilesTool.getAPPPath()
                ) { refreshList() }

            })

        //判断读写权限
        if (SpUtils.getBoolean("TAG_PERMISSION", false) == true) {
            // Runs only when the saved flag is true; otherwise only the empty view is shown and
            // the list stays empty until a refresh message arrives.
            ImageHelper.scanImageStoreByPath(
                requireContext(),
                FilesTool.getAPPPath()
            ) { refreshList() }
        } else {
            binding.viewEmpty.empty.visibility = View.VISIBLE
        }
        mExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * 全选、删除点击事件
     */
    fun onInitClick() {
        binding.all.setOnClickListener {
            if (isAllSelected) {
                setListAllUnSelect()
                binding.imageNumber.text = "已选(0)"
                binding.all.text = "全选"
                binding.llbom.visibility = View.GONE
            } else {
                setListAllSelect()
                binding.imageNumber.text = "已选(" + imageList.size + ")"
                binding.all.text = "取消全选"
                binding.llbom.visibility = View.VISIBLE
            }
            mAdapter!!.notifyDataSetChanged()
            // Flipped after the views are set, so the branch taken above follows the state before
            // this click.
            isAllSelected = !isAllSelected
        }

        binding.viewDelete.setOnClickListener {
            val list = getListSelect()
            // With nothing selected a toast is shown and no confirm dialog opens.
            if (list.isEmpty()) {
                ToastUtils.showLongToast(requireActivity(), "请选择文件！")
                return@setOnClickListener
            }
            ConfirmDialog(requireActivity(), object : ConfirmDialog.OnDiaLogClickListener {
                override fun OnConfirm() {
                    showLoadingDialog("删除中...")
                    // Each selected path is removed from storage and from MediaStore. The app path
                    // is then rescanned so the list shows what remains, and the selection views
                    // return to the empty state.
                    for (i in imageList.indices) {
                        if (imageList[i].select) {
                            FilesTool.deleteDirectory(imageList[i].path)
                            FilesTool.deleteImageFromMediaStore(
                                requireActivity(), imageList[i].path
                            )
                        }
                    }
                    ImageHelper.scanImageStoreByPath(
                        requireContext(),
                        FilesTool.getAPPPath()
                    ) { refreshList() }
                    binding.llbom.visibility = View.GONE
                    binding.imageNumber.text = "已选(0)"
                    binding.all.text = "全选"
                    isAllSelected = false
                    hideLoadingDialog()
                }
                override fun OnClose() {}
            }).showDiaLog(getString(R.string.WarPrompt), "确定删除已选文件？", "确定")
        }
    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        val manager = LinearLayoutManager(requireActivity())
        manager.orientation = LinearLayoutManager.VERTICAL
        val gridLayoutManager = GridLayoutManager(requireActivity(), 3)
        binding.mImageRecyclerView.layoutManager = gridLayoutManager
        (binding.mImageRecyclerView.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations =
            false
        mAdapter = ImageListAdapter()
        binding.mImageRecyclerView.adapter = mAdapter
        // Passes the tapped position together with the whole list, so the viewer can open at that
        // image.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            ShowImageActivity.startActivity(requireActivity(), position, imageList)
        }
        mAdapter!!.addOnItemChildClickListener(
            R.id.viewCheckImg
        ) { adapter, view, position ->
            Log.e("addOnItemChildClickListener", "addOnItemChildClickListener")
            imageList[position].select = !imageList[position].select
            // Redraws only this cell, and with change animations turned off it updates without a
            // crossfade.
            mAdapter!!.notifyItemChanged(position)
            updateSelectionViews()
        }
    }

    /**
     * Recomputes all selection views from the flags. With 5 images and 2 checked, the text becomes
     * "已选(2)", the bar shows and the button reads "全选". Checking the other 3 makes the counts
     * equal, so the button switches to "取消全选" and isAllSelected becomes true.
     */
    private fun updateSelectionViews() {
        binding.llbom.visibility = View.VISIBLE
        val list = getListSelect()
        binding.imageNumber.text = "已选(" + list.size + ")"
        if (list.size == 0) {
            binding.llbom.visibility = View.GONE
        }
        if (list.size == imageList.size) {
            isAllSelected = true
            binding.all.text = "取消全选"
        } else {
            isAllSelected = false
            binding.all.text = "全选"
        }
    }

    /**
     * Only changes the flags; the caller must notify the adapter to redraw.
     */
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
     * Builds a new list of the checked items on each call, in display order.
     */
    private fun getListSelect(): List<MediaInfo> {
        val list = ArrayList<MediaInfo>()
        for (i in imageList.indices) {
            if (imageList[i].select) {
                list.add(imageList[i])
            }
        }
        return list
    }

    private fun refreshList() {
        imageList.clear()
        imageList.addAll(ImageHelper.imageList)
        mAdapter!!.submitList(imageList)
        mAdapter!!.notifyDataSetChanged()
        // An empty scan result shows the empty view, and any item hides it.
        if (imageList.size == 0) {
            binding.viewEmpty.empty.visibility = View.VISIBLE
        } else {
            binding.viewEmpty.empty.visibility = View.GONE
        }
    }
}
