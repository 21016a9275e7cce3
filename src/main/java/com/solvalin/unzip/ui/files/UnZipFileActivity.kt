/*
 * Lists archive files and lets the user extract one. The list is built from two sources: a media
 * scan, and a recursive walk of FilesTool.zipPath. They are merged, ordered newest first and
 * de-duplicated by path. Tapping a row may first go through a VIP dialog and a rewarded ad, then
 * opens a ReNameUnZipDialog whose result calls unzipFile on a single-thread executor. A successful
 * extraction posts sticky LiveDataBus events, may upload the archive's MD5 with its password, and
 * offers to view the output before the activity finishes.
 */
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
    /**
     * Runs extractions one at a time in the order they were submitted. It is null until onInitData
     * runs, and unzipFile dereferences it with !!.
     */
    private var mExecutor: ExecutorService? = null
    private var mAdapter: UnZipAdapter? = null
    /**
     * Replaced by the de-duplicated list in startMediaScan, not changed in place. The click
     * handlers index it by adapter position, so it must hold the same items, in the same order, as
     * the list submitted to the adapter.
     */
    internal var mFilesList: ArrayList<MediaInfo> = ArrayList()
    /**
     * Holds the result of the recursive walk of FilesTool.zipPath, kept until the scan callback
     * merges it in.
     */
    private var mZipFolderFiles: ArrayList<MediaInfo> = ArrayList<MediaInfo>()

    override fun onInitData() {
        mExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onInitView() {
        StatusBarUtils.setStatusBar(this, false, false)
        initToolBar(binding.toolbar, "文件解压")
        initRecyclerView()
        startMediaScan()
    }

    override fun onInitClick() {}

    /**
     * Reads through every entry, and any exception during that read counts as encrypted. A corrupt
     * archive, or a file that ZipInputStream cannot parse, also returns true. The FileInputStream
     * is opened before the try, so a missing file throws to the caller instead of returning a
     * value.
     */
    internal fun isZipFileEncrypted(filePath: String): Boolean {
        var encrypted = false
        val fis = FileInputStream(filePath)
        val zis = ZipInputStream(fis)
        try {
            //检查ZIP文件中的每个条目
            while (zis.nextEntry != null) {
                zis.closeEntry()
            }
        } catch (e: Exception) {
            //打开压缩文件时引发异常，可能是文件已加密
            encrypted = true
        }
        // Closing the ZipInputStream also closes the wrapped FileInputStream, on both the normal
        // path and the exception path.
        zis.close()
        return encrypted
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
                                        // The encryption flag tells the dialog whether to ask for
                                        // a password. It is computed on this thread by reading the
                                        // whole archive.
                                        ReNameUnZipDialog(it, mFilesList[position].path, isZipFileEncrypted(mFilesList[position].path), object : ReNameUnZipDialog.OnDiaLogClickListener {
                                            override fun onNewSuccess(reName: String, passWord: String, upPass: Boolean) {
                                                unzipFile(mFilesList[position].path, reName, passWord, upPass)
                                            }
                                        }).showDiaLog("文件解压")
                                    }
                                }
                            }
                        })
                    }
                }).show()
            } else {
                // This log line calls isZipFileEncrypted, so on this path the archive is read
                // twice before the dialog opens.
                Log.i("====", "密码：" + isZipFileEncrypted(mFilesList[position].path))
                this@UnZipFileActivity.let {
                    ReNameUnZipDialog(it, mFilesList[position].path, isZipFileEncrypted(mFilesList[position].path), object : ReNameUnZipDialog.OnDiaLogClickListener {
                        override fun onNewSuccess(reName: String, passWord: String, upPass: Boolean) {
                            unzipFile(mFilesList[position].path, reName, passWord, upPass)
                        }
                    }).showDiaLog("文件解压")
                }
            }
        }
        mAdapter!!.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
        // The empty layout is shown when the submitted list has no items.
        mAdapter!!.setEmptyViewLayout(this, R.layout.empty)
        mAdapter!!.isEmptyViewEnable = true
    }

    private fun startMediaScan() {
        showLoadingDialog(getString(R.string.mtScan))
        // The folder walk runs synchronously here, before the scan starts, so its result is ready
        // when the scan callback merges the two lists.
        mZipFolderFiles = getAllFiles(FilesTool.zipPath)
        MediaHelper.scanFilesZip(this) {
            mFilesList.clear()
            mFilesList.addAll(MediaHelper.filesList)
            mFilesList.addAll(mZipFolderFiles)
            // Sorting before de-duplication keeps the newest entry for each path. For example, if
            // /a.zip comes in with lastModified 200 and again with 100, the entry with 200 is kept
            // because it comes first. Note that getAllFiles stores lastModified in seconds.
            val sortedList = mFilesList.sortedByDescending { it.lastModified }
            // 去重处理
            val set: MutableSet<String> = HashSet()
            val newList: MutableList<MediaInfo> = ArrayList()
            for (cd in sortedList) {
                if (set.add(cd.path)) {
                    newList.add(cd)
                }
            }
            // The cast holds because newList was created as an ArrayList.
            mFilesList = newList as ArrayList<MediaInfo>
            mAdapter!!.submitList(mFilesList)
            // The loading dialog is hidden 100 ms after the list is submitted.
            binding.viewFile .postDelayed({ hideLoadingDialog() }, 100)
        }
    }

    /**
     * listFiles returns null for a path that is missing, unreadable or not a directory, which
     * gives an empty list. Subfolders are walked depth first and only plain files are added.
     */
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

    /**
     * outPath is the name the user entered in ReNameUnZipDialog. The listener's UI work goes
     * through lifecycleScope on Dispatchers.Main because the callbacks can arrive on the executor
     * thread.
     */
    internal fun unzipFile(filePath: String, outPath: String, password: String, upPass: Boolean) {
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
                            // A failed .7z extraction reopens the dialog with the encrypted flag
                            // forced to true, so the user can retry with a password. The retry
                            // submits a new task. Other failures only show a toast.
                            if (filePath.endsWith(".7z")) {
                                ReNameUnZipDialog(this@UnZipFileActivity, filePath, true,  object : ReNameUnZipDialog.OnDiaLogClickListener {
                                    override fun onNewSuccess(reName: String, passWord: String, upPass: Boolean) {
                                        unzipFile(filePath, reName, passWord, upPass)
                                    }
                                }).showDiaLog("文件解压")
                            }else{
                                ToastUtils.showLongToast(this@UnZipFileActivity, "解压失败")
                            }
                        }
                    }

                }

                override fun onSuccess() {
                    // Records a successful use under the same key that bShowVipDialog checks.
                    AdvertUtils.putTimes("UnZipFileActivity")
                    hideLoadingDialog() // 隐藏对话框
                    // Registers the extracted output with the media store. Its finish callback is
                    // empty.
                    SingleMediaScanner(
                        this@UnZipFileActivity,
                        outPath,
                        object : SingleMediaScanner.ScanListener {
                            override fun onScanFinish() {
                            }
                        })

                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            // Sticky data reaches observers that register after this point, so the
                            // list screen refreshes even if it subscribes late.
                            LiveDataBus.with("REFRESH_UNZIP_FILE_LIST")
                                .setStickyData("REFRESH_UNZIP_FILE_LIST")

                            // upPass comes from the dialog and decides whether the archive's MD5
                            // and password are sent to the server.
                            if (upPass) {
                                addFileMd5(filePath, password)
                            }
                            // Confirm posts look_unzip_file and then finishes. Close only
                            // finishes.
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

    /**
     * Hashes the whole archive on the calling thread, which is the main thread when called from
     * onSuccess. The observer is tied to this activity's lifecycle, and both outcomes are ignored.
     */
    internal fun addFileMd5(filePath: String, password: String) {
        val md5 = FilesTool.getFileMD5(File(filePath))
        ApiManager.addFileMd5(md5, password).observe(this, object : ApiObserver<String>() {
            override fun onFailure(code: Int, msg: String?) {}

            override fun onSuccess(response: ApiResponse<String>) {}
        })
    }

    /**
     * lifecycleScope is cancelled at destroy. A task that finishes after that still calls its
     * listener, but the launched dialog blocks do not run.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Work already submitted still runs to its end; the thread ends after it.
        mExecutor?.shutdown()
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, tag: String?) {
            val bundle = Bundle()
            val intent = Intent(context, UnZipFileActivity::class.java)
            bundle.putString("INTENT_KER", tag)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
