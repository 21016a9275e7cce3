/*
 * Copies or deletes a list of file paths on a background thread while a LoadingDialog is shown,
 * then notifies the caller. The two entry functions each build a fresh AsyncTask and execute it.
 * Each task follows the same order: onPreExecute shows its own dialog on the main thread,
 * doInBackground walks the paths in list order, and onPostExecute hides the dialog and calls
 * DoneCallBack.success. No progress is published, and nothing about individual failures reaches
 * the callback.
 */
package com.solvalin.unzip.tools

import android.content.Context
import android.os.AsyncTask
import com.solvalin.unzip.tools.view.LoadingDialog
import com.solvalin.unzip.tools.zip.FileOperator
import java.io.File

/**
 * Runs file copy or delete work off the main thread behind a loading dialog, then reports back
 * through DoneCallBack.
 */
object MoveFileTask {

    /**
     * Returns at once and the copy runs later; an AsyncTask instance can be executed only once, so
     * every call builds a new task.
     */
    fun copyFiles(context: Context?, list: List<String>, newPath: String?,
                     callBack: DoneCallBack) {
        CopyFilesTask(context, list, newPath, callBack).execute()
    }

    fun deleteFiles(context: Context?, list: List<String>, callBack: DoneCallBack) {
        DeleteFilesTask(context, list, callBack).execute()
    }

    /**
     * Called on the main thread from onPostExecute once the loop over the paths has returned; it
     * carries no result or error details.
     */
    interface DoneCallBack {
        fun success()
    }

    class CopyFilesTask(
            private val context: Context?, private var list: List<String>,
            private val newPath: String?,
            private val callBack: DoneCallBack
    ) : AsyncTask<Void?, Int?, Int?>() {
        /**
         * Created on the first show and reused afterwards; it belongs to this task instance only.
         */
        private var mLoadingDialog: LoadingDialog? = null

        override fun doInBackground(vararg params: Void?): Int? {
            val size = list.size
            for (i in 0 until size) {
                val f = File(list[i])
                // Directories and plain files go to different FileOperator calls, but both receive
                // the same newPath target.
                if (f.isDirectory) {
                    FileOperator.copyFolder(list[i], newPath)
                } else {
                    FileOperator.copyFile(list[i], newPath)
                }
            }
            // The result is unused because onPostExecute ignores its argument.
            return null
        }

        override fun onPreExecute() {
            showLoadingDialog("处理中...")
        }

        override fun onProgressUpdate(vararg values: Int?) {}
        /**
         * The dialog is dismissed before the callback runs, so the callback sees no dialog from
         * this task on screen.
         */
        override fun onPostExecute(result: Int?) {
            hideLoadingDialog()
            callBack.success()
        }

        fun showLoadingDialog(msg: String) {
            if (mLoadingDialog == null) {
                mLoadingDialog = LoadingDialog(context)
            }
            mLoadingDialog?.setMsg(msg)
            // Checking isShowing keeps a second show call from being made on a dialog that is
            // already visible.
            if (!mLoadingDialog!!.isShowing) {
                mLoadingDialog?.show()
            }
        }

        fun hideLoadingDialog() {
            // Any exception thrown by dismiss is printed and swallowed, so callBack.success still
            // runs afterwards.
            try {
                if (mLoadingDialog != null) {
                    if (mLoadingDialog!!.isShowing) {
                        mLoadingDialog?.dismiss()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    class DeleteFilesTask(
            private val context: Context?, private var list: List<String>,
            private val callBack: DoneCallBack
    ) : AsyncTask<Void?, Int?, Int?>() {
        private var mLoadingDialog: LoadingDialog? = null
        override fun onPreExecute() {
            showLoadingDialog("处理中...")
        }

        override fun doInBackground(vararg params: Void?): Int? {
            val size = list.size
            for (i in 0 until size) {
                // Each path is deleted from storage first, and then its MediaStore entry is
                // removed; that step needs a non-null context.
                FilesTool.deleteFileOrFolder(list[i])
                FilesTool.deleteFromMediaStore(context!!, list[i])
            }
            return null
        }

        override fun onProgressUpdate(vararg values: Int?) {}
        override fun onPostExecute(result: Int?) {
            hideLoadingDialog()
            callBack.success()
        }

        fun showLoadingDialog(msg: String) {
            if (mLoadingDialog == null) {
                mLoadingDialog = LoadingDialog(context)
            }
            mLoadingDialog?.setMsg(msg)
            if (!mLoadingDialog!!.isShowing) {
                mLoadingDialog?.show()
            }
        }

        fun hideLoadingDialog() {
            try {
                if (mLoadingDialog != null) {
                    if (mLoadingDialog!!.isShowing) {
                        mLoadingDialog?.dismiss()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
