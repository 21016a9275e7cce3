/*
 * Lists the images found under the app's own folder and opens a tapped one in ShowImageActivity.
 * ImageHelper scans the folder and fills its shared imageList. Each scan callback copies that list
 * into this screen's list and redraws the adapter. The same scan runs again whenever a
 * REFRESH_IMAGE_LIST event arrives, such as the one posted after a rotated image is saved.
 */
package com.solvalin.unzip.ui.image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.VideoAdapter
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityImageZipListBinding
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.ImageHelper
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.StatusBarUtils
import java.util.ArrayList

/**
 * 图片压缩列表
 */
class ImageZipListActivity : BaseActivityKt<ActivityImageZipListBinding>() {
    private var mAdapter: VideoAdapter? = null
    private val imageList = ArrayList<MediaInfo>()

    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, false, false)
        initToolBar(binding.toolbar, getString(R.string.selectImage))
        // refreshList dereferences mAdapter, which initRecyclerView assigns.
        ImageHelper.scanImageStoreByPath(this, FilesTool.getAPPPath()) {
            refreshList()
        }
        // Using this activity as owner ties the subscription to its lifecycle. The payload is
        // ignored and only triggers a rescan.
        LiveDataBus.with("REFRESH_IMAGE_LIST").observe(this) {
            ImageHelper.scanImageStoreByPath(this, FilesTool.getAPPPath()) {
                refreshList()
            }
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.mImageRecyclerView.layoutManager = manager
        (binding.mImageRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter = VideoAdapter()
        binding.mImageRecyclerView.adapter = mAdapter
        // The viewer receives the tapped position along with the whole imageList, so position
        // indexes into that list.
        mAdapter!!.setOnItemClickListener{ adapter, view, position ->
            ShowImageActivity.startActivity(this,position,imageList)
        }
    }

    private fun refreshList() {
        // The entries are copied into this activity's own list. Later changes to
        // ImageHelper.imageList therefore do not show until the next refresh.
        imageList.clear()
        imageList.addAll(ImageHelper.imageList)
        mAdapter!!.submitList(imageList)
        // notifyDataSetChanged rebinds every row after the same list object has been refilled in
        // place.
        mAdapter!!.notifyDataSetChanged()
    }

    override fun onInitView() {

    }

    override fun onInitClick() {

    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            val bundle = Bundle()
            val intent = Intent(context, ImageZipListActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
