/*
 * Receives files opened through an ACTION_VIEW intent, copies them from the content URI into a
 * public external folder on a background thread, then opens MainActivity. copyFile hands the work
 * to a single-thread executor, uriToFile picks the folder and name, and write streams the bytes.
 * Results and errors return to the main thread through posts on binding.viewd. Any other intent
 * action does nothing and the screen stays open.
 */
package com.solvalin.unzip.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.databinding.ActivityThirdPartyBinding
import com.solvalin.unzip.tools.MediaFile
import com.solvalin.unzip.tools.SingleMediaScanner
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.ToastUtils
import com.solvalin.unzip.tools.UriToFilePath
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ThirdPartyActivity : BaseActivityKt<ActivityThirdPartyBinding>() {

    /**
     * One thread, so copies run one after another off the main thread; onDestroy shuts it down,
     * which refuses new tasks but lets a running copy finish.
     */
    private lateinit var mExecutor: ExecutorService
    private var filePath = ""
    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, false, false)
        mExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onInitView() {
        copyFile()
    }

    override fun onInitClick() {
    }

    override fun onDestroy() {
        super.onDestroy()
        mExecutor.shutdown()
    }

    private fun copyFile() {
        if (intent.action == Intent.ACTION_VIEW) {
            showLoadingDialog("文件读取中...")
            mExecutor.submit {
                val data = intent.data
                val path = try {
                    // A null intent.data throws here and is caught below, taking the same failure
                    // path as an unreadable file.
                    uriToFile(this, data!!)
                } catch (e: Exception) {
                    // The file could not be read or copied: the dialog closes and the screen is left.
                    binding.viewd.post {
                        hideLoadingDialog()
                        ToastUtils.showLongToast(this, "文件读取失败！")
                        finish()
                    }
                    return@submit
                }
                Log.e("****", data.toString() + "")
                SingleMediaScanner(
                    this,
                    path,
                    object : SingleMediaScanner.ScanListener {
                        override fun onScanFinish() {
                        }
                    })
                // Nothing waits for the media scan, whose finish callback is empty; MainActivity
                // opens after a fixed 500 ms.
                binding.viewd.postDelayed({
                    hideLoadingDialog()
                    startActivity(
                        Intent(
                            this@ThirdPartyActivity,
                            MainActivity::class.java
                        )
                    )
                    finish()
                }, 500)
            }
        }
    }

    fun uriToFile(context: Context, uri: Uri): String {
        val mContentResolver = context.contentResolver
        // The URI path is lowercased before the name is taken, so the copy's name and suffix are
        // lowercase; an existing file with that name is overwritten by FileOutputStream.
        val name = "文件分享_" + UriToFilePath.getFileNameWithSuffix(uri.path!!.lowercase())
        // Music is the default, so the audio check changes nothing; only video names move to DCIM,
        // and any other type, such as a document, also lands in the music folder.
        var directoryType = Environment.DIRECTORY_MUSIC
        if (MediaFile.isAudioFileType(name)) { //判断是否为音频文件
            directoryType = Environment.DIRECTORY_MUSIC
        }
        if (MediaFile.isVideoFileType(name)) { //判断是否为视频文件
            directoryType = Environment.DIRECTORY_DCIM
        }
        val file = File(
            Environment.getExternalStoragePublicDirectory(directoryType),
            name
        )

        val mInputStream = mContentResolver.openInputStream(uri)!!
        val mOutputStream: OutputStream = FileOutputStream(file)
        write(mInputStream, mOutputStream)
        return file.absolutePath
    }

    @Throws(IOException::class)
    fun write(mInputStream: InputStream, os: OutputStream) {
        val buffer = ByteArray(1024 * 1024)
        var len: Int
        try {
            // read returns -1 at the end of the stream; each pass writes only the len bytes just
            // read into the 1 MiB buffer, so a 2.5 MiB file needs at least three reads.
            while (mInputStream.read(buffer).also { len = it } >= 0) {
                os.write(buffer, 0, len)
            }
            os.flush()
        } finally {
            // Both streams are closed here, also when a read or write throws, so callers must not
            // reuse them.
            mInputStream.close()
            os.close()
        }
        hideLoadingDialog()
    }
}
