/*
 * A bottom-sheet dialog collects compression settings: the archive format, an optional password,
 * split volumes, the compression level and the volume size. On confirm it resolves the output file
 * path from a Uri built from the typed name and the format extension. It then creates a new
 * staging folder under FilesTool.zipPath and copies the selected files into it with MoveFileTask.
 * Only when the copy reports success does it pass the staging folder, the output path and the
 * settings to OnDiaLogClickListener.
 */
package com.solvalin.unzip.tools.view

import android.content.Context
import android.text.InputFilter
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseBindingDialog
import com.solvalin.unzip.databinding.DialogRenameZipBinding
import com.solvalin.unzip.tools.FileUriUtils
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.InputFilterMinMax
import com.solvalin.unzip.tools.MoveFileTask
import com.solvalin.unzip.tools.ToastUtils
import java.text.SimpleDateFormat
import java.util.Date

class ReNameZipDialog(
    context: Context,
    zipListPast: MutableList<String>,
    val mOnDiaLogClickListener: OnDiaLogClickListener
) :
    BaseBindingDialog<DialogRenameZipBinding>(context, R.style.DialogTheme) {

    /**
     * filePath is the staging folder holding the copies, not the original files. outPath is the
     * resolved output file, and type is the format string.
     */
    interface OnDiaLogClickListener {
        fun onNewSuccess(
            filePath: String?,
            password: String?,
            outPath: String?,
            type: String?,
            splitVolumes: Boolean,
            zipLevel: Int,
            volumeSizeMb: Int
        )
    }

    /**
     * These defaults apply when nothing changes: "zip" matches the else branch below, and zipLevel
     * and volumeSizeMb are the fallbacks for empty fields.
     */
    private var splitVolumes = false
    private var format: String = "zip"
    private var newPath = ""
    private var path = ""
    private var zipLevel = 5
    private var volumeSizeMb = 100

    init {
        setCancelable(true)
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Any id other than rb_tar or rb_7z, including a cleared group, maps to zip.
        binding.rgStyle.setOnCheckedChangeListener { _, checkedId ->
            format = when (checkedId) {
                R.id.rb_tar -> "tar"
                R.id.rb_7z -> "7z"
                else -> "zip"
            }
        }
        // The switch only toggles visibility. Whether a password is sent is decided from isChecked
        // when the copy succeeds.
        binding.switchButton.setOnCheckedChangeListener { _, b ->
            if (b) {
                binding.inputText.visibility = View.VISIBLE
            } else {
                binding.inputText.visibility = View.GONE
            }
        }
        // viewFen is hidden while splitting is off, but the level and size values are still passed
        // either way.
        binding.switchButtonFen.setOnCheckedChangeListener { _, b ->
            splitVolumes = b
            if (b) {
                binding.viewFen.visibility = View.VISIBLE
            } else {
                binding.viewFen.visibility = View.GONE
            }
        }
        // InputFilterMinMax gets the bounds 0 to 1000 for the volume size and 0 to 9 for the
        // level.
        binding.evZipSize.filters = arrayOf<InputFilter>(InputFilterMinMax(0.0f, 1000.0f))
        binding.evZipLevel.filters = arrayOf<InputFilter>(InputFilterMinMax(0.0f, 9.0f))


        val formatter = SimpleDateFormat("yyyyMMdd_HHmmss")
        val date = Date(System.currentTimeMillis())
        var reName = formatter.format(date)
        reName += "文件压缩"
        binding.inputName.setText(reName)
        binding.viewConfirm.setOnClickListener {
            // An empty name only swaps the hint. The dialog stays open with no toast.
            if (binding.inputName.text.isNullOrEmpty()) {
                binding.inputName.hint = "名字不能为空！"
            } else {
                // The extension argument is built from format, e.g. ".7z" when 7z is selected.
                newPath = FileUriUtils.getByUri(context, FilesTool.getReNameZipFileUri(context, ".$format", binding.inputName.text.toString()))

                // Each confirm gets a fresh folder named by milliseconds, so separate runs do not
                // share staging copies.
                path = FilesTool.zipPath + "/" + System.currentTimeMillis()
                Log.i("======","path:"+path)

                if (FilesTool.ensureFolder(path)) {
                    // The copy reports back through the callback. Only success is overridden, so
                    // the listener is never called if the copy does not succeed.
                    MoveFileTask.copyFiles(context, zipListPast, path, object : MoveFileTask.DoneCallBack {
                        override fun success() {
                            // Level and volume size are read from the edit fields when the move
                            // finishes, not when confirm is pressed; an empty field keeps the default.
                            // With the password switch off no password is passed, even if one was typed.
                            mOnDiaLogClickListener.onNewSuccess(path, if (binding.switchButton.isChecked) binding.inputText.text.toString() else "", newPath, format, splitVolumes, binding.evZipLevel.text.toString().toIntOrNull() ?: zipLevel, binding.evZipSize.text.toString().toIntOrNull() ?: volumeSizeMb)
                        }
                    })
                    // The dialog is dismissed right after the copy starts, so success later reads
                    // the fields of an already dismissed dialog.
                    dismiss()
                } else {
                    // The dialog stays open here, so a later confirm retries with a new
                    // millisecond folder name.
                    ToastUtils.showLongToastCenterCenter(context, "文件夹已存在或者创建失败！")
                }
            }

        }

        binding.viewClose.setOnClickListener {
            dismiss()
        }

    }


    /**
     * The title is set as a hint, so it shows only while tvTitle has no text.
     */
    fun showDiaLog(mTitle: String) {
        binding.tvTitle.hint = mTitle
        show()
    }
}
