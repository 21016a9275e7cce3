/*
 * Lists the videos found under the app's folder in a three-column grid and lets the user play,
 * select or delete them. videoList is the shared model. refreshList fills it on a single-thread
 * executor from MediaHelper's scan result, and the adapter shows that same list. The per-item
 * select flags drive the counter text, the bottom bar and the select-all toggle. Deletion walks
 * the same list on the executor, removes each selected file and its MediaStore entry, then
 * rescans. The executor is created in onViewCreated before any refreshList call, because
 * refreshList does nothing while it is null.
 */
package com.solvalin.unzip.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.VideoMultipleAdapter
import com.solvalin.unzip.base.BaseBindingFragment
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.FragmentVideoListBinding
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.MediaHelper
import com.solvalin.unzip.tools.SpUtils
import com.solvalin.unzip.tools.ToastUtils
import com.solvalin.unzip.tools.view.ConfirmDialog
import com.solvalin.unzip.ui.video.VideoPlayActivity
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class VideoListFragment : BaseBindingFragment<FragmentVideoListBinding>() {

    var mAdapter:VideoMultipleAdapter?=null
    /**
     * The list is mutated in place and passed to the adapter as the same instance, so adapter
     * positions index straight into it.
     */
    val videoList= ArrayList<MediaInfo>()

    /**
     * A single thread runs scans and deletions one at a time, in the order they were submitted.
     */
    private var mExecutor: ExecutorService? = null

    /**
     * Set by the select-all button and recomputed in updateSelectionViews whenever one item's
     * check changes.
     */
    private var isAllSelected = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mExecutor = Executors.newSingleThreadExecutor()

        // Any post on this key triggers a rescan, for example after another screen saves a video.
        LiveDataBus.with("REFRESH_VIDEO_LIST")!!.observe(this){ refreshList()}
        initRecyclerView()
        // The list is scanned only when the stored permission flag is true; otherwise the empty
        // view is shown and no scan is queued.
        if(SpUtils.getBoolean("TAG_PERMISSION",false) == true)
        {
            refreshList()
        }else{
            binding.viewEmpty.empty.visibility=View.VISIBLE
        }

        onInitClick()
    }

    fun onInitClick()
    {
        binding.all.setOnClickListener {
            if(isAllSelected){
                setListAllUnSelect()
                binding.imageNumber.text = "已选(0)"
                binding.all.text = "全选"
                binding.llbom.visibility =View.GONE
            }else{

                setListAllSelect()
                // Every item is now selected, so the count is the list size; with 5 videos the
                // text reads "已选(5)".
                binding.imageNumber.text = "已选(" + (videoList.size) + ")"
                binding.all.text = "取消全选"
                binding.llbom.visibility =View.VISIBLE
            }
            mAdapter!!.notifyDataSetChanged()
            // The flag flips after the views change, so the branch above reads the state from
            // before this click.
            isAllSelected = !isAllSelected
        }


        binding.viewDelete.setOnClickListener {

            val list = getListSelect()
            // With nothing selected, a toast is shown and no confirmation dialog opens.
            if(list.isEmpty())
            {
                ToastUtils.showLongToast(requireActivity(),"请选择文件！")
                return@setOnClickListener
            }
            ConfirmDialog(requireActivity(), object : ConfirmDialog.OnDiaLogClickListener{
                override fun OnConfirm() {
                    showLoadingDialog("删除中...")
                    mExecutor!!.submit {
                        var i=0; val length = videoList.size
                        while (i<length ){
                            if(videoList[i].select){
                                FilesTool.deleteDirectory(videoList[i].path)
                                FilesTool.deleteVideoFromMediaStore(requireActivity(),videoList[i].path)

                            }
                            ++i
                        }
                        // The rescan is queued from inside the deletion task, so it runs only
                        // after every file in this batch has been processed.
                        refreshList()

                    }
                    binding.llbom.visibility =View.GONE
                    binding.imageNumber.text = "已选(0)"
                    binding.all.text = "全选"
                    isAllSelected = false
                    hideLoadingDialog()
                }

                override fun OnClose() {
                }
            }).showDiaLog(getString(R.string.WarPrompt),"确定删除已选文件？","确定")


        }
    }

    private fun initRecyclerView() {
        val layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.viewList.layoutManager = layoutManager
        val animator: RecyclerView.ItemAnimator? = binding.viewList.itemAnimator
        (animator as SimpleItemAnimator).supportsChangeAnimations = false

        mAdapter = VideoMultipleAdapter()
        binding.viewList.adapter = mAdapter



        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            VideoPlayActivity.startActivity(requireContext(), adapter.items[position].path)
        }

        // Toggles the flag at the same position in videoList, redraws only that cell, then
        // recomputes the counter, bar and select-all state.
        mAdapter!!.addOnItemChildClickListener(R.id.iv_check_video) { adapter, view, position ->

            videoList[position].select =!videoList[position].select
            mAdapter!!.notifyItemChanged(position)
            updateSelectionViews()
        }

        // 开启动画效果
        mAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        // 设置空视图布局，但不启用
        mAdapter!!.setEmptyViewLayout(requireContext(), R.layout.empty)
        // The adapter's own empty view stays off; refreshList shows the fragment's viewEmpty
        // instead.
        mAdapter!!.isEmptyViewEnable = false
    }
    /**
     * The bar is shown first and hidden again when nothing is selected. With 3 of 3 selected, the
     * text reads "已选(3)", isAllSelected becomes true and the button offers "取消全选".
     */
    private fun updateSelectionViews() {
        binding.llbom.visibility =View.VISIBLE

        val listSelect = getListSelect()
        binding.imageNumber.text = "已选(${listSelect.size})"
        if (listSelect.size == 0) {
            binding.llbom.visibility =View.GONE
        }
        if (listSelect.size == videoList.size) {
            isAllSelected = true
            binding.all.text = "取消全选"
        } else {
            isAllSelected = false
            binding.all.text = "全选"
        }
    }

    private fun setListAllUnSelect(){
        var i=0; val length = videoList.size
        while (i<length ){
            videoList[i].select =false
            ++i
        }
    }
    private fun setListAllSelect(){
        var i=0; val length = videoList.size
        while (i<length ){
            videoList[i].select =true
            ++i
        }
    }

    /**
     * Builds a new list of the selected items in list order, so callers can count them without
     * touching videoList.
     */
    private fun getListSelect(): List<MediaInfo> {
        val arrayList = java.util.ArrayList<MediaInfo>()
        var i=0; val length = videoList.size
        while (i<length ){
            if(videoList[i].select)
            arrayList.add(videoList[i])
            ++i
        }
        return arrayList
    }


    /**
     * No-op until the executor exists. The scan covers FilesTool.getAPPPath() and hands its result
     * to the callback below.
     */
    internal fun refreshList() {
        if (mExecutor != null) {
            mExecutor!!.submit {
                MediaHelper.scanVideoStoreByPath(
                    requireContext(),
                    FilesTool.getAPPPath()
                ) {
                    // Clearing first replaces the old entries instead of appending, which would
                    // duplicate videos on every rescan.
                    videoList.clear()
                    videoList.addAll(MediaHelper.videoList)
                    mAdapter!!.submitList(videoList)
                    mAdapter!!.notifyDataSetChanged()

                    if (videoList.size==0){
                        binding.viewEmpty.empty.visibility = View.VISIBLE
                    }else{
                        binding.viewEmpty.empty.visibility = View.GONE
                    }
                }
            }
        }
    }
}
