/*
 * Shows the device images found by ImageHelper in a three-column grid. Tapping an image opens
 * either the crop-size or the rotate screen, chosen by the "INTENT_KER" string the activity was
 * launched with. onInitData reads that tag and subscribes to "look_image", so a finished operation
 * elsewhere closes this picker. onInitView then starts the scan and builds the grid. The scan
 * callback fills imageList, which is also the list that click positions index into.
 */
package com.solvalin.unzip.ui.image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.ImageRadioListAdapter
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityImageRadiolistBinding
import com.solvalin.unzip.tools.ImageHelper
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.StatusBarUtils
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ImageRadioListActivity : BaseActivityKt<ActivityImageRadiolistBinding>() {

    /**
     * Only "INTENT_IMAGE_CUT" and "INTENT_IMAGE_ROTATE" lead anywhere; any other value, including
     * null, makes taps do nothing.
     */
    private var tag: String? =""
    companion object {
        @JvmStatic
        fun startActivity(context: Context, str: String?) {
            val intent: Intent
            val bundle = Bundle()
            intent = Intent(context, ImageRadioListActivity::class.java)
            bundle.putString("INTENT_KER", str)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private var mAdapter: ImageRadioListAdapter? = null
    private var mExecutor: ExecutorService? = null

    private val imageList = arrayListOf<MediaInfo>()


    override fun onInitData() {
        tag=intent.getStringExtra("INTENT_KER")
        StatusBarUtils.setStatusBar(this, false, false)

        initToolBar(binding.toolbar,"图片选择")
        // Observed with this activity as lifecycle owner, so the picker finishes when another
        // screen posts "look_image".
        LiveDataBus.with("look_image").observe(this, Observer
        {
            finish()
        })
        mExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onInitView() {
        // The scan callback uses mAdapter!!, which is assigned in initRecyclerView on the next
        // line.
        startMediaScan()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val layoutManage = LinearLayoutManager(this)
        layoutManage.orientation = (LinearLayoutManager.VERTICAL)
        val gridLayoutManager=GridLayoutManager(this,3)
        binding.mImageRecyclerView.layoutManager = (gridLayoutManager)

//取消更新动画
        (binding.mImageRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            (false)
        mAdapter = ImageRadioListAdapter()
        binding.mImageRecyclerView.adapter = mAdapter

        // position indexes imageList, the same list that was submitted to the adapter.
        mAdapter!!.setOnItemClickListener { _, _, position ->
            if(tag=="INTENT_IMAGE_CUT"){
                ImageCutSizeActivity.startActivity(this, imageList[position].path)
            }else if(tag=="INTENT_IMAGE_ROTATE"){
                ImageRatateActivity.startActivity(this,imageList[position].path)
            }
        }

    }


    override fun onInitClick() {

    }

    private fun startMediaScan() {
        showLoadingDialog(getString(R.string.mtScan))

        // The Boolean result is ignored; the callback always copies whatever ImageHelper.imageList
        // holds at that moment.
        ImageHelper.scanImageStoreByPath(this){_: Boolean ->
            imageList.clear()
            imageList.addAll(ImageHelper.imageList)

            mAdapter!!.submitList(imageList)
            // itemCount is read 100 ms after submitList rather than immediately, and the empty
            // view is shown only when the grid has no items.
            binding.mImageRecyclerView.postDelayed({
                hideLoadingDialog()
                if(mAdapter!!.itemCount==0){
                    binding.viewEmpty.empty.visibility= View.VISIBLE
                }else{
                    binding.viewEmpty.empty.visibility= View.GONE
                }
            },100)

        }
    }
}
