/*
 * Takes a list of selected images from the launching intent, shows them in a list and compresses
 * them in one of three modes: by file size, to fixed pixel dimensions or by a percentage scale,
 * saving them as JPG or PNG. The radio groups and seek bars only store the chosen mode, format and
 * numbers in fields, and nothing is compressed until the confirm button copies the paths into
 * imagePathList and calls save(). That call may first pass through ShowVipDialog, an advert or
 * ShowOnlyVipDialog. save() branches on mSaveType: size mode runs Luban and counts its callbacks,
 * while the other two modes hand the whole list to CompressPhotoUtils and get one callback. Each
 * mode ends by passing the output paths to SingleMediaScanner, recording counters, posting a
 * sticky "REFRESH_IMAGE_LIST" event and showing a ConfirmDialog whose buttons both finish the
 * activity.
 */
package com.solvalin.unzip.ui.image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.ImageZipListAdapter
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityImageZipBinding
import com.solvalin.unzip.tools.AdvertUtils
import com.solvalin.unzip.tools.AppTool
import com.solvalin.unzip.tools.CompressPhotoUtils
import com.solvalin.unzip.tools.Constants
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.SingleMediaScanner
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.advertTools.IncentiveTools
import com.solvalin.unzip.tools.view.ConfirmDialog
import com.solvalin.unzip.tools.view.HintDialog
import com.solvalin.unzip.tools.view.ShowOnlyVipDialog
import com.solvalin.unzip.tools.view.ShowVipDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 图片压缩
 */
class ImageZipActivity : BaseActivityKt<ActivityImageZipBinding>(), IncentiveTools.IncentiveListener {

    /**
     * Created and filled in initRecyclerView, which runs from onInitData.
     */
    private var mAdapter: ImageZipListAdapter? = null

    /**
     * Counts Luban results, successes and errors alike, for the current size batch; onDone
     * compares it with fileList.size to know when the batch is complete.
     */
    private var finishedCount:Int=0

    private var mSavePath = ""

    /**
     * Rebuilt from fileList on every confirm click and used as the input to all three compression
     * modes.
     */
    var imagePathList: ArrayList<String> = arrayListOf()

    /**
     * Selected images read from the intent; the size branch empties it once its batch is complete,
     * so a later confirm click finds it empty and shows the hint dialog instead.
     */
    private var fileList: ArrayList<MediaInfo> = arrayListOf()

    /**
     * Output extension without the dot; it goes to CompressPhotoUtils and is appended to the names
     * Luban produces.
     */
    private var mSaveFormat:String="png"

    /**
     * Picks the branch save() takes; initRgStyle changes it, and it starts in size mode.
     */
    private var mSaveType=Constants.TYPE_SIZE
    /**
     * Handed to Luban's ignoreBy, which is in kilobytes, matching the "k" the label adds; skSize
     * progress overwrites it.
     */
    private var mSizeNumber=500
    /**
     * Percentage; save() divides it by 100, so 50 becomes a factor of 0.5f.
     */
    private var mScaleNumber=50

    companion object{

        /**
         * 通过此方法启动Activity
         */
        @JvmStatic
        fun startActivity(context: Context, list: ArrayList<MediaInfo>?) {
            val bundle = Bundle()
            val intent = Intent(context, ImageZipActivity::class.java)
            // Stored under the key "type", the same key onInitData reads; a null list reaches the
            // !! there and throws, so callers need to pass a real list.
            bundle.putParcelableArrayList("type", list)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy and shared by the empty-selection message and the invalid width or height message.
     */
    private val mHintDialog: HintDialog by lazy { HintDialog(this) }

    override fun onInitData() {
        initToolBar(binding.toolbar,  getString(R.string.zipImage))
        // Must run before initRecyclerView, which hands this list to the adapter.
        fileList = intent.getParcelableArrayListExtra("type")!!
        StatusBarUtils.setStatusBar(this, false, false)
        initRecyclerView()
    }

    override fun onInitView() {
        initRgStyle()
        initRgFormat()
        initSeek()
    }

    override fun onInitClick() {
        binding.viewConfirm.setOnClickListener {
            // An empty selection only gets a hint; one image and several images are gated
            // differently below.
            if (fileList.size != 0) {
                if(fileList.size==1){
                    imagePathList.clear()
                    for (info in fileList) {
                        imagePathList.add(info.path)
                    }
                    // The single-image gate is keyed by "ImageZipActivity", the same key save()
                    // passes to AdvertUtils.putTimes after a finished compression.
                    if (AdvertUtils.bShowVipDialog("ImageZipActivity")) {
                        ShowVipDialog(this@ImageZipActivity, "ImageZipActivity", object : ShowVipDialog.OnDiaLogClickListener{

                            override fun onWatchTv() {
                                IncentiveTools.showAdvertising(this@ImageZipActivity,
                                    this@ImageZipActivity,object : IncentiveTools.IncentiveListener{
                                        override fun onListener(
                                            isSuccess: Boolean,
                                            errorMsg: String?,
                                            errorCode: Int?
                                        ) {
                                            // Only a successful advert result leads to save(); a
                                            // failure is dropped here without a message.
                                            if(isSuccess){
                                                save()
                                            }
                                        }
                                    })
                            }
                        }).show()
                    } else {
                        //压缩图片
                        save()
                    }
                }else{
                    imagePathList.clear()
                    for (info in fileList) {
                        imagePathList.add(info.path)
                    }
                    // With several images, this gate takes no key, and when it is true only
                    // ShowOnlyVipDialog appears and save() is not called from here.
                    if (AdvertUtils.bShowVipDialog()) {
                        ShowOnlyVipDialog(this@ImageZipActivity).show()
                    } else {
                        //压缩图片
                        save()
                    }
                }
            } else mHintDialog.showDiaLog(getString(R.string.Pleasefirst))
        }
    }

    /**
     * Expects imagePathList to be filled already; the click handler does that before every call.
     */
    fun save(){
        if (mSaveType == Constants.TYPE_SIZE) {
            zipImgSize()
        } else if (mSaveType == Constants.TYPE_PIXEL) {
            // An empty, zero or non-number size field gets a hint instead of a crash.
            val width = binding.edWidth.text.toString().toIntOrNull()?.takeIf { it > 0 }
            // For example "0", "-3", "" or "abc" all become null, so the hint appears and no
            // loading dialog is shown.
            val height = binding.edHeight.text.toString().toIntOrNull()?.takeIf { it > 0 }
            if (width == null || height == null) {
                mHintDialog.showDiaLog("请输入宽和高（像素）")
                return
            }
            //显示加载动画
            showLoadingDialog(getString(R.string.audio_pross))
            // The callback receives the output paths; the loading dialog stays up until this
            // callback runs.
            CompressPhotoUtils.compressPhotoToSize(
                this@ImageZipActivity,
                imagePathList,
                width,
                height,
                mSaveFormat
            ) { list: List<String> ->
                for (i in list.indices) {
                    // Every output path is handed to SingleMediaScanner with an empty finish
                    // listener, so nothing waits for the scans to end.
                    SingleMediaScanner(
                        this@ImageZipActivity, list[i],
                        object : SingleMediaScanner.ScanListener {
                            override fun onScanFinish() {

                            }
                        })
                }

                // The same two counters are recorded in all three modes.
                AppTool.putTimes("INTENT_IMAGE_ZIP")
                AdvertUtils.putTimes("ImageZipActivity")
                hideLoadingDialog()
                // Launching on lifecycleScope and switching to Dispatchers.Main shows the dialog
                // on the main thread whatever thread the callback ran on, and the work is
                // cancelled if the activity is already destroyed.
                lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        // A sticky event, so an observer that subscribes later still receives it.
                        LiveDataBus.with("REFRESH_IMAGE_LIST").setStickyData("REFRESH_IMAGE_LIST")
                        // Both buttons finish the activity; confirming also posts the sticky
                        // "look_image" event first.
                        ConfirmDialog(this@ImageZipActivity, object : ConfirmDialog.OnDiaLogClickListener {
                            override fun OnConfirm() {
                                LiveDataBus.with("look_image").setStickyData("look_image")
                                finish()
                            }

                            override fun OnClose() {
                                finish()
                            }
                        }).showDiaLog(getString(R.string.WarPrompt), getString(R.string.Imagesucceeded), getString(R.string.check))
                    }
                }
            }
        } else if (mSaveType == Constants.TYPE_SCALE) {
            //显示加载动画
            showLoadingDialog(getString(R.string.audio_pross))
            CompressPhotoUtils.compressPhotoByScale(
                this@ImageZipActivity, imagePathList,
                mScaleNumber.toFloat() / 100f, mSaveFormat
            ) { list: List<String> ->
                for (i in list.indices) {
                    SingleMediaScanner(
                        this@ImageZipActivity,
                        list[i],
                        object : SingleMediaScanner.ScanListener {
                            override fun onScanFinish() {
                            }
                        })
                }

                AppTool.putTimes("INTENT_IMAGE_ZIP")
                AdvertUtils.putTimes("ImageZipActivity")
                // Here the refresh event is posted straight from the callback, before the loading
                // dialog is hidden, while the pixel branch posts it inside the coroutine.
                LiveDataBus.with("REFRESH_IMAGE_LIST").setStickyData("REFRESH_IMAGE_LIST")
                hideLoadingDialog()
                lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        ConfirmDialog(this@ImageZipActivity, object : ConfirmDialog.OnDiaLogClickListener {
                            override fun OnConfirm() {
                                LiveDataBus.with("look_image").setStickyData("look_image")
                                finish()
                            }

                            override fun OnClose() {
                                finish()
                            }
                        }).showDiaLog(getString(R.string.WarPrompt), getString(R.string.Imagesucceeded), getString(R.string.check))
                    }
                }
            }
        }
    }

    private fun initRecyclerView() {
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = RecyclerView.VERTICAL
        binding.mImageRecyclerView.layoutManager = mLayoutManager
        (binding.mImageRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter = ImageZipListAdapter()
        mAdapter!!.submitList(fileList)
        binding.mImageRecyclerView.adapter = mAdapter
        // Clicking a row does nothing.
        mAdapter!!.setOnItemClickListener { _, _, _ ->

        }
    }

    private fun initSeek() {
        binding.skSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {
                // The label is built from the raw progress, so a progress of 300 shows the
                // filesize text followed by "300k".
                mSizeNumber = i
                binding.tvSize.text = getString(R.string.filesize) + mSizeNumber + "k"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.skScale.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {
                // Stores the raw progress as a percentage; a progress of 40 makes the label end in
                // "40%" and later gives a factor of 0.4f.
                mScaleNumber = i
                binding.tvScale.text = getString(R.string.bili)+mScaleNumber+"%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    private fun initRgFormat() {
        // Any other checked id leaves the format as it was.
        binding.rgFormat.setOnCheckedChangeListener { _: RadioGroup?, i: Int ->
            when (i) {
                R.id.viewJPEG -> mSaveFormat="jpg"
                R.id.viewPNG -> mSaveFormat="png"
            }
        }
    }

    private fun initRgStyle() {
        // Each option shows one of the three option panels, hides the other two and sets the
        // matching save type.
        binding.rgStyle.setOnCheckedChangeListener { _, i: Int ->
                when (i) {
                R.id.viewSize -> {
                    binding.viewLinPixel.visibility = View.GONE
                    binding.viewLinScale.visibility = View.GONE
                    binding.viewLinSize.visibility = View.VISIBLE
                    mSaveType = Constants.TYPE_SIZE
                }
                R.id.viewPixel -> {
                    binding.viewLinPixel.visibility = View.VISIBLE
                    binding.viewLinScale.visibility = View.GONE
                    binding.viewLinSize.visibility = View.GONE
                    mSaveType = Constants.TYPE_PIXEL
                }
                R.id.viewScale -> {
                    binding.viewLinPixel.visibility = View.GONE
                    binding.viewLinScale.visibility = View.VISIBLE
                    binding.viewLinSize.visibility = View.GONE
                    mSaveType = Constants.TYPE_SCALE
                }
            }
        }
    }

    /**
     * 按大小压缩
     *
     */
    private fun zipImgSize() {
        // Each batch counts its own files.
        finishedCount = 0
        // Luban calls back once for each path; the results go to FilesTool.APPPath and alpha is
        // not kept.
        Luban.with(this)
            .load(imagePathList)
            .ignoreBy(mSizeNumber)
            .setTargetDir(FilesTool.APPPath)
            .setFocusAlpha(false)
            .filter { path ->
                !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif")
            }.setRenameListener { filePath ->
                val dateFormat = SimpleDateFormat("yyyyMMdd_HHmmss")
                val time = Date(System.currentTimeMillis())
                dateFormat.format(time) + "_" + getRandom() +getString(R.string.filename)+ mSaveFormat
            }.setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showLoadingDialog(getString(R.string.audio_pross))
                }

                override fun onSuccess(file: File) {
                    // A success raises the count, scans the new file and then checks whether the
                    // batch is complete.
                    finishedCount = finishedCount + 1
                    Log.i("次数：", finishedCount.toString() + "-----" + fileList.size.toString() + "------" + file.absolutePath)
                    SingleMediaScanner(
                        this@ImageZipActivity,
                        file.absolutePath,
                        object : SingleMediaScanner.ScanListener {
                            override fun onScanFinish() {
                            }
                        })
                    onDone()
                }

                // The finish dialog appears once every selected file has succeeded or failed. A
                // file that the filter passes over comes back as it is and counts too.
                fun onDone() {
                    // For example, with 3 selected files, 2 successes and 1 error bring the count
                    // to 3, and only then do the counters, the refresh event and the dialog
                    // happen.
                    if (finishedCount == fileList.size) {
                        AdvertUtils.putTimes("ImageZipActivity")
                        hideLoadingDialog()
                        // Clearing here leaves fileList.size at 0, so no later callback in this
                        // batch can match it again.
                        fileList.clear()
                        AppTool.putTimes("INTENT_IMAGE_ZIP")
                        LiveDataBus.with("REFRESH_IMAGE_LIST").setStickyData("REFRESH_IMAGE_LIST")
                        lifecycleScope.launch {
                            withContext(Dispatchers.Main) {
                                ConfirmDialog(this@ImageZipActivity, object : ConfirmDialog.OnDiaLogClickListener {
                                    override fun OnConfirm() {
                                        LiveDataBus.with("look_image").setStickyData("look_image")
                                        finish()
                                    }

                                    override fun OnClose() {
                                        finish()
                                    }
                                }).showDiaLog(getString(R.string.WarPrompt), getString(R.string.Imagesucceeded), getString(R.string.check))
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // An error still counts, so a batch with failures can still reach the total in
                    // onDone.
                    finishedCount = finishedCount + 1
                    hideLoadingDialog()
                    onDone()
                }
            }).launch()
    }

    private fun getRandom(): Int {
        // nextInt(1000) returns a number from 0 to 999 inclusive.
        val random = Random()
        return random.nextInt(1000)
    }

    /**
     * The activity's own IncentiveListener: a success calls save() and a failure only logs the
     * message and the code.
     */
    override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
        if(isSuccess){
            save()
        }else{
            Log.e("IncentiveTools:",errorMsg+"_____"+errorCode)
        }
    }
}
