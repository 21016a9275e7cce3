/*
 * A dialog picks a destination folder for extracting an archive, pre-filled with a timestamped
 * name, and reports the chosen folder path to the caller. The isEncrypted constructor flag decides
 * which confirm button is shown: the plain one, or the password section with its own button.
 * Either button creates the folder under FilesTool.unZipPath with ensureFolder and then hands the
 * full path, the password text and a share flag to OnDiaLogClickListener. The find-password button
 * hashes the archive and asks ApiManager for a known password to fill in.
 */
package com.solvalin.unzip.tools.view

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingDialog
import com.solvalin.unzip.bean.QueryPassBean
import com.solvalin.unzip.databinding.DialogRenameUnZipBinding
import com.solvalin.unzip.net.ApiManager
import com.solvalin.unzip.net.ApiObserver
import com.solvalin.unzip.net.ApiResponse
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.ToastUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class ReNameUnZipDialog(
    context: Context,
    filePath: String,
    isEncrypted: Boolean,
    private val mOnDiaLogClickListener: OnDiaLogClickListener,
) :
    BaseBindingDialog<DialogRenameUnZipBinding>(context, R.style.DialogTheme) {

    /**
     * reName carries the full folder path, not the bare name the user typed.
     */
    interface OnDiaLogClickListener {
        fun onNewSuccess(reName: String,passWord:String, upPass: Boolean)
    }

    /**
     * Starts true and is flipped by viewSharePass. Only the password confirm button passes it; the
     * plain button always passes false.
     */
    var isShareWord: Boolean = true

    init {
        setCancelable(true)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // The pattern only goes down to seconds, so two dialogs opened in the same second propose
        // the same default name.
        val formatter = SimpleDateFormat("yyyyMMdd_HHmmss")
        val date = Date(System.currentTimeMillis())
        var reName = formatter.format(date)
        reName += "文件解压"
        // Encrypted archives show the password section viewBottomPass in place of the plain
        // viewConfirm button.
        if(isEncrypted){
            binding.viewBottomPass.visibility= View.VISIBLE
            binding.viewConfirm.visibility= View.GONE
        }else{
            binding.viewBottomPass.visibility= View.GONE
            binding.viewConfirm.visibility= View.VISIBLE
        }
        binding.inputName.setText(reName)
        binding.viewConfirm.setOnClickListener {
            // An empty name only swaps the hint, which shows because the field is empty; no toast
            // appears.
            if (binding.inputName.text.isNullOrEmpty()) {
                binding.inputName.hint = "名字不能为空！"
            } else {
                // The name is appended as typed, e.g. "abc" gives unZipPath + "/abc".
                val folderPath = FilesTool.unZipPath + "/" + binding.inputName.text
                // If ensureFolder returns false, the dialog stays open so another name can be tried.
                if (FilesTool.ensureFolder(folderPath)) {
                    // The password field's text is passed even on this path, where its section is
                    // hidden.
                    mOnDiaLogClickListener.onNewSuccess(folderPath,binding.inputText.text.toString(), false)
                    dismiss()
                } else {
                    ToastUtils.showLongToastCenterCenter(context, "文件夹已存在或者创建失败！")
                }
            }

        }

        binding.viewConfirmBom.setOnClickListener {
            // This path needs both a name and a password before it touches the file system.
            if (binding.inputName.text.isNullOrEmpty()||binding.inputText.text.isNullOrEmpty()) {
                ToastUtils.showLongToastCenterCenter(context, "名字或者密码不能为空！")
            } else {
                val folderPath = FilesTool.unZipPath + "/" + binding.inputName.text
                if (FilesTool.ensureFolder(folderPath)) {
                    mOnDiaLogClickListener.onNewSuccess(folderPath,binding.inputText.text.toString(), isShareWord)
                    dismiss()
                } else {
                    ToastUtils.showLongToastCenterCenter(context, "文件夹已存在或者创建失败！")
                }
            }
        }

        binding.viewClose.setOnClickListener {
            dismiss()
        }
        binding.viewSharePass.setOnClickListener {
            if (isShareWord) {
                isShareWord = false
                binding.viewCheck.setImageResource(R.drawable.baseline_check_box_outline_blank_24)
            } else {
                isShareWord = true
                binding.viewCheck.setImageResource(R.drawable.baseline_check_box_24)
            }
        }
        binding.viewFindPass.setOnClickListener {
            // The archive's MD5 is the lookup key for the stored password.
            val md5 = FilesTool.getFileMD5(File(filePath))
            // The dialog itself is the observer's lifecycle owner.
            ApiManager.queryFileMd5(md5).observe(this, object : ApiObserver<QueryPassBean>() {
                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongToastCenterCenter(context,"未找到相关密码！")
                }

                override fun onSuccess(resp: ApiResponse<QueryPassBean>) {
                    // A success with null data is treated like a failure. A found password
                    // replaces whatever was typed.
                    if(resp?.data==null){
                        ToastUtils.showLongToastCenterCenter(context,"未找到相关密码！")
                    }else {
                        binding.inputText.setText(resp.data!!.password)
                    }
                }

            })
        }
    }


    /**
     * Sets the title text and then shows the dialog.
     */
    fun showDiaLog(mTitle: String) {
        binding.tvTitle.text = mTitle
        show()
    }
}
