package com.solvalin.unzip.ui.files

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.UnZipAdapter
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityUnZipFileBinding
import com.solvalin.unzip.net.ApiManager
import com.solvalin.unzip.net.ApiObserver
import com.solvalin.unzip.net.ApiResponse
import com.solvalin.unzip.tools.AdvertUtils
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.MediaHelper
import com.solvalin.unzip.tools.SingleMediaScanner
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.ToastUtils
import com.solvalin.unzip.tools.advertTools.IncentiveTools
import com.solvalin.unzip.tools.view.ConfirmDialog
import com.solvalin.unzip.tools.view.ReNameUnZipDialog
import com.solvalin.unzip.tools.view.ShowVipDialog
import com.solvalin.unzip.tools.zip.ZipFilesUtil
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UnZipFileActivity : BaseActivityKt<ActivityUnZipFileBinding>() {
    private var mExecutor: ExecutorService? = null
    private var mAdapter: UnZipAdapter? = null
    internal var mfilesList: ArrayList<MediaInfo> = ArrayList()
    private var mfilesList2: ArrayList<MediaInfo> = ArrayList<MediaInfo>()

    override fun onInitData() {
        mExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onInitView() {
        StatusBarUtils.setStatusBar(this, false, false)
        initToolBar(binding.toolbar, "文件解压")
        initRecyclerView()
        onMediaScanFinish()
    }

    override fun onInitClick() {}

    internal fun isZipFileEncrypted(filePath: String): Boolean {
        var boo = false
        val fis = FileInputStream(filePath)
        val zis = ZipInputStream(fis)
        try {
            //检查ZIP文件中的每个条目
            while (zis.nextEntry != null) {
                zis.closeEntry()
            }
        } catch (e: Exception) {
            //打开压缩文件时引发异常，可能是文件已加密
            boo = true
        }
        zis.close()
        return boo
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.viewFile.layoutManager = manager
        (binding.viewFile.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter = UnZipAdapter()
        binding.viewFile.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { _, _, position ->
            if (AdvertUtils.bShowVipDialog("UnZipFileActivity")) {
                ShowVipDialog(this@UnZipFileActivity, "UnZipFileActivity", object : ShowVipDialog.OnDiaLogClickListener {
                    override fun onWatchTv() {
                        IncentiveTools.showAdvertising(this@UnZipFileActivity, this@UnZipFileActivity, object : IncentiveTools.IncentiveListener {
                            override fun onListener(isSuccess: Boolean, errorMsg: String?, errorCode: Int?) {
                                if (isSuccess) {
                                    this@UnZipFileActivity.let {
                                        ReNameUnZipDialog(it, mfilesList[position].path, isZipFileEncrypted(mfilesList[position].path), object : ReNameUnZipDialog.OnDiaLogClickListener {
                                            override fun onNewSuccess(reName: String, passWord: String, upPass: Boolean) {
                                                onCompressFile(mfilesList[position].path, reName, passWord, upPass)
                                            }
                                        }).showDiaLog("文件解压")
                                    }
                                }
                            }
                        })
                    }
                }).show()
            } else {
                Log.i("====", "密码：" + isZipFileEncrypted(mfilesList[position].path))
                this@UnZipFileActivity.let {
                    ReNameUnZipDialog(it, mfilesList[position].path, isZipFileEncrypted(mfilesList[position].path), object : ReNameUnZipDialog.OnDiaLogClickListener {
                        override fun onNewSuccess(reName: String, passWord: String, upPass: Boolean) {
                            onCompressFile(mfilesList[position].path, reName, passWord, upPass)
                        }
                    }).showDiaLog("文件解压")
                }
            }
        }
        mAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        mAdapter!!.setEmptyViewLayout(this, R.layout.empty)
        mAdapter!!.isEmptyViewEnable = true
    }

    private fun onMediaScanFinish() {
        showLoadingDialog(getString(R.string.mtScan))
        mfilesList2 = getAllFiles(FilesTool.zipPath)
        MediaHelper.scanFilesZip(this) {
            mfilesList.clear()
            mfilesList.addAll(MediaHelper.filesList)
            mfilesList.addAll(mfilesList2)
            val sortedList = mfilesList.sortedByDescending { it.lastModified }
            // 去重处理
            val set: MutableSet<String> = HashSet()
            val newList: MutableList<MediaInfo> = ArrayList()
            for (cd in sortedList) {
                if (set.add(cd.path)) {
                    newList.add(cd)
                }
            }
            mfilesList = newList as ArrayList<MediaInfo>
            mAdapter!!.submitList(mfilesList)
            binding.viewFile .postDelayed({ hideLoadingDialog() }, 100)
        }
    }

    private fun getAllFiles(directoryPath: String): ArrayList<MediaInfo> {

        val files = File(directoryPath).listFiles()

        val filesList = mutableListOf<MediaInfo>()
        if (files != null) {
            for (file in files) {
                if (file.isDirectory) {
                    filesList.addAll(getAllFiles(file.absolutePath))
                } else {
                    filesList.add(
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
        }
        return filesList as ArrayList<MediaInfo>
    }

    internal fun onCompressFile(filePath: String, outPath: String, password: String, upPass: Boolean) {
        showLoadingDialog(
            "解压处理中..."
        )
        mExecutor!!.submit {
            ZipFilesUtil.UnZipExecute(filePath, outPath, password,  object : ZipFilesUtil.OnZipListener {
                override fun onError(message: String) {
                    Log.i("======", "解压失败:$message")
                    hideLoadingDialog() // 隐藏加载动画，不管是成功还是失败
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            if (filePath.endsWith(".7z")) {
                                ReNameUnZipDialog(this@UnZipFileActivity, filePath, true,  object : ReNameUnZipDialog.OnDiaLogClickListener {
                                    override fun onNewSuccess(reName: String, passWord: String, upPass: Boolean) {
                                        onCompressFile(filePath, reName, passWord, upPass)
                                    }
                                }).showDiaLog("文件解压")
                            }else{
                                ToastUtils.showLongToast(this@UnZipFileActivity, "解压失败")
                            }
                        }
                    }

                }

                override fun onSuccess() {
                    AdvertUtils.putTimes("UnZipFileActivity")
                    hideLoadingDialog() // 隐藏对话框
                    SingleMediaScanner(
                        this@UnZipFileActivity,
                        outPath,
                        object : SingleMediaScanner.ScanListener {
                            override fun onScanFinish() {
                            }
                        })

                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            LiveDataBus.with("REFRESH_UNZIP_FILE_LIST")
                                .setStickyData("REFRESH_UNZIP_FILE_LIST")

                            if (upPass) {
                                addFileMd5(filePath, password)
                            }
                            ConfirmDialog(this@UnZipFileActivity,  object : ConfirmDialog.OnDiaLogClickListener {
                                override fun OnConfirm() {
                                    LiveDataBus.with("look_unzip_file")
                                        .setStickyData("look_unzip_file")
                                    finish()
                                }

                                override fun OnClose() {
                                    finish()
                                }
                            }).showDiaLog(
                                getString(R.string.WarPrompt), "文件解压完成",
                                getString(R.string.check)
                            )
                        }
                    }
                }
            })
        }
    }

    internal fun addFileMd5(filePath: String, password: String) {
        val md5 = FilesTool.getFileMD5(File(filePath))
        ApiManager.addFileMd5(md5, password).observe(this, object : ApiObserver<String>() {
            override fun onFailure(code: Int, msg: String?) {}

            override fun onSuccess(response: ApiResponse<String>) {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Work already submitted still runs to its end; the thread ends after it.
        mExecutor?.shutdown()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, INTENT_KER: String?) {
            val bundle = Bundle()
            val intent = Intent(context, UnZipFileActivity::class.java)
            bundle.putString("INTENT_KER", INTENT_KER)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
