/*
 * Lets the user choose an output image format (PNG, JPG or WEBP) for a list of images passed in by
 * intent, then converts all of them through SrcConverter. The confirm button copies each MediaInfo
 * path into imagePathList. It then either shows a CommentDialog, when AdvertUtils asks for one, or
 * calls save() directly; on the ad route, save() runs from onListener once the rewarded ad reports
 * success. save() shows a loading dialog and converts the files. It then scans each output path,
 * records a use, posts sticky refresh events and shows a dialog whose buttons both finish the
 * activity.
 */
package com.solvalin.unzip.ui.image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.ImageZipListAdapter
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityImageFormatBinding
import com.solvalin.unzip.tools.AdvertUtils
import com.solvalin.unzip.tools.AppTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.SingleMediaScanner
import com.solvalin.unzip.tools.SrcConverter
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.advertTools.IncentiveTools
import com.solvalin.unzip.tools.view.CommentDialog
import com.solvalin.unzip.tools.view.ConfirmDialog
import com.solvalin.unzip.tools.view.HintDialog

class ImageFormatActivity : BaseActivityKt<ActivityImageFormatBinding>(), IncentiveTools.IncentiveListener {

    companion object {
        @JvmStatic
        fun startActivity(context: Context, list: java.util.ArrayList<MediaInfo>) {
            val bundle = Bundle()
            val intent = Intent(context, ImageFormatActivity::class.java)
            bundle.putParcelableArrayList("type", list)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private var mAdapter: ImageZipListAdapter? = null
    private var fileList = java.util.ArrayList<MediaInfo>()

    var imagePathList: ArrayList<String> = ArrayList()
    /**
     * This exact string is what SrcConverter receives, and it changes only when the radio group
     * reports a new checked id.
     */
    private var mSaveFormat: String = "png"
    private val mHintDialog: HintDialog by lazy {HintDialog(this)}

    override fun onInitData() {
        initToolBar(binding.toolbar, "图片转格式")
        // The !! throws if the activity was launched without the "type" extra, so it should be
        // started through startActivity above.
        fileList = intent.getParcelableArrayListExtra("type")!!
        StatusBarUtils.setStatusBar(this, false, false)
        initRecyclerView()
    }

    override fun onInitView() {
        initRgStyle()
    }

    override fun onInitClick() {
        binding.viewConfirm.setOnClickListener {
            if (fileList.size < 1) {
                mHintDialog.showDiaLog(getString(R.string.Pleasefirst))
            } else {
                // Cleared first so repeated taps rebuild the list; two files tapped twice still
                // give two paths, not four.
                imagePathList.clear()
                for (info in fileList) {
                    imagePathList.add(info.path)
                }
                Log.i("=====", mSaveFormat)
                // The same "INTENT_IMAGE_FORMAT" key is used for the dialog check, for putTimes_TQ
                // and for AppTool.putTimes after a successful save.
                if (AdvertUtils.isShowCommentDialog("INTENT_IMAGE_FORMAT")) {
                    val dialog = CommentDialog(this,"INTENT_IMAGE_FORMAT",object:CommentDialog.OnDiaLogClickListener{
                        override fun OnAdvertisement(posi: Int) {
                            // This activity is passed as the IncentiveListener, so conversion
                            // continues in onListener after the ad.
                            IncentiveTools.showAdvertising(this@ImageFormatActivity,
                                this@ImageFormatActivity,this@ImageFormatActivity)
                        }

                        override fun comment() {
                            AdvertUtils.putTimes_TQ("INTENT_IMAGE_FORMAT")
                        }
                    })

                    dialog.show()
                } else {
                    save()
                }
            }
        }
    }

    private fun save(){
        showLoadingDialog("处理中...")
        // Everything after conversion happens inside success, which receives the list of output
        // paths.
        SrcConverter.convertAll(this, imagePathList, mSaveFormat, object :SrcConverter.ConvertCallBack{
            override fun success(list: List<String>){
                for (i in list.indices) {
                    // Each converted file is handed to the media scanner so that other apps can
                    // see it; the finish callback does nothing.
                    SingleMediaScanner(this@ImageFormatActivity, list[i],object : SingleMediaScanner.ScanListener{
                        override fun onScanFinish() {

                        }
                    })
                }
                AppTool.putTimes("INTENT_IMAGE_FORMAT")
                // Posted sticky, so observers that subscribe later still receive the refresh.
                LiveDataBus.with("REFRESH_IMAGE_LIST").postStickyData("REFRESH_IMAGE_LIST")
                hideLoadingDialog()
                val dialog = ConfirmDialog(this@ImageFormatActivity,
                    object :ConfirmDialog.OnDiaLogClickListener{
                        override fun OnConfirm() {
                            // ImageRadioListActivity observes "look_image" and finishes on it, so
                            // the picker closes along with this screen.
                            LiveDataBus.with("look_image").postStickyData("look_image")
                            finish()
                        }

                        override fun OnClose() {
                            finish()
                        }
                    })
                dialog.showDiaLog(getString(R.string.WarPrompt), getString(R.string.Imagesucceeded), getString(R.string.check))
            }

        })
    }

    private fun initRecyclerView() {
        val layoutManage = LinearLayoutManager(this)
        layoutManage.orientation = (LinearLayoutManager.VERTICAL)
        binding.mImageRecyclerView.layoutManager = (layoutManage)

        //取消更新动画
        (binding.mImageRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            (false)
        mAdapter = ImageZipListAdapter()
        mAdapter!!.submitList(fileList)
        binding.mImageRecyclerView.adapter = mAdapter

        mAdapter!!.setOnItemClickListener { _, _, _ ->
        }
    }

    private fun initRgStyle() {
        // Each known radio id sets the format string and the label together; any other id leaves
        // both unchanged.
        binding.rgStyle.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                R.id.viewWebp -> {
                    mSaveFormat = "WEBP"
                    Log.i("====", "WEBP")
                    binding.tvType.text="WEBP"
                }
                R.id.viewJpg -> {
                    mSaveFormat = "jpg"
                    Log.i("====", "jpg")
                    binding.tvType.text="JPG"
                }
                R.id.viewPng -> {
                    mSaveFormat = "png"
                    Log.i("====", "png")
                    binding.tvType.text="PNG"
                }
            }
        }
    }

    /**
     * IncentiveTools calls this after the rewarded ad; only a successful result starts the
     * conversion, and a failure is only logged.
     */
    override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
        if (isSuccess) {//广告看完了
            save()
        } else {
            Log.e("IncentiveTools:", "$errorMsg" + "_____" + errorCode)
        }
    }

}
