/*
 * Lists zip files found on the device. onInitData shows a loading dialog and asks MediaHelper to
 * scan for zip files. When the scan's callback runs, refreshList copies MediaHelper.filesList into
 * this screen's own list, hands it to the adapter and closes the dialog. Because refreshList
 * dereferences mAdapter with !!, initRecyclerView must have run before that callback fires. The
 * search icon and the cancel text swap the toolbar for a search title bar and back.
 */
package com.solvalin.unzip.ui.files

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.ZipAdapter
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityZipListBinding
import com.solvalin.unzip.tools.MediaHelper
import com.solvalin.unzip.tools.StatusBarUtils

class ZipListActivity : BaseActivityKt<ActivityZipListBinding>() {
    private var mAdapter: ZipAdapter? = null
    /**
     * Refilled in place on each refresh, so the adapter keeps holding this same list object.
     */
    private val filesList = ArrayList<MediaInfo>()

    override fun onInitData() {
        showLoadingDialog("加载中...")
        MediaHelper.scanFilesZip(this) { refreshList() }
    }

    override fun onInitView() {
        StatusBarUtils.setStatusBar(this, false, false)
        initToolBar(binding.toolbar, getString(R.string.fileUnZipWorks))
        initRecyclerView()
    }

    override fun onInitClick() {
        // Hides the icon and toolbar and shows the search title bar with its cancel text; the
        // cancel listener below restores exactly the opposite state.
        binding.ivSearch.setOnClickListener {
            binding.ivSearch.visibility = View.GONE
            binding.toolbar.visibility = View.GONE
            binding.tvQx.visibility = View.VISIBLE
            binding.llTitle.visibility = View.VISIBLE
        }
        binding.tvQx.setOnClickListener {
            binding.ivSearch.visibility = View.VISIBLE
            binding.toolbar.visibility = View.VISIBLE
            binding.tvQx.visibility = View.GONE
            binding.llTitle.visibility = View.GONE
        }
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.mZipRecyclerView.setLayoutManager(manager)
        (binding.mZipRecyclerView.getItemAnimator() as SimpleItemAnimator?)!!.supportsChangeAnimations =
            false
        mAdapter = ZipAdapter()
        binding.mZipRecyclerView.setAdapter(mAdapter)
        mAdapter!!.setOnItemClickListener { adapter, view, position -> }
    }

    private fun refreshList() {
        filesList.clear()
        filesList.addAll(MediaHelper.filesList)
        // The adapter receives the same filesList object each time, now holding the latest scan
        // result.
        mAdapter!!.submitList(filesList)
        mAdapter!!.notifyDataSetChanged()
        hideLoadingDialog()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            // The bundle is empty, so the activity is started with no extras.
            val bundle = Bundle()
            val intent = Intent(context, ZipListActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
