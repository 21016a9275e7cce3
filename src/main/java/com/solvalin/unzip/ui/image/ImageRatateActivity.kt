/*
 * Previews an image passed in by path, lets the user turn it in 90-degree steps, and writes the
 * turned copy as a new JPEG through an FFmpeg command. The two buttons only change mRotate and the
 * preview's rotation. Nothing is written until save, which builds the output path, runs the
 * command and shows progress in the loading dialog. On finish it posts a sticky REFRESH_IMAGE_LIST
 * event, which ImageZipListActivity observes to rescan, and then asks whether to view the result.
 */
package com.solvalin.unzip.ui.image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.databinding.ActivityImageRatateBinding
import com.solvalin.unzip.tools.FFmpeg.FFmpegHelper
import com.solvalin.unzip.tools.FFmpeg.VideoCmds
import com.solvalin.unzip.tools.FileUriUtils
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.ToastUtils
import com.solvalin.unzip.tools.view.ConfirmDialog
import com.solvalin.unzip.tools.SingleMediaScanner
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 图片旋转
 */
class ImageRatateActivity() : BaseActivityKt<ActivityImageRatateBinding>() {
    private var mRotate = 0 //0 正常 90向右转 -90向左转
    /**
     * Filled from the "type" extra that startActivity sets; getStringExtra gives null when the
     * extra is absent.
     */
    var mImagePath: String? = ""

    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, false, false)
        mImagePath = intent.getStringExtra("type")
        //图片预览
        Glide.with(this).load(mImagePath).into(binding.viewImage)
    }

    override fun onInitView() {
        initToolBar(binding.toolbar, "图片旋转")
    }

    override fun onInitClick() {
        binding.btInverse.setOnClickListener {
            // Counterclockwise presses run 0, -90, -180, -270 and then wrap to 0, so the angle
            // stays within -270..270 together with the clockwise button.
            mRotate = if (mRotate <= -270) {
                0
            } else {
                mRotate - 90
            }
            // Only the view is turned here; the file on disk is untouched until saving.
            binding.viewImage.rotation = mRotate.toFloat()
        }
        binding.btClockwise.setOnClickListener {
            // Clockwise presses run 0, 90, 180, 270 and then back to 0.
            mRotate = if (mRotate >= 270) {
                0
            } else {
                mRotate + 90
            }
            binding.viewImage.rotation = mRotate.toFloat()
        }
        binding.saveVideo.setOnClickListener {
            // Four presses in one direction wrap back to 0, so they also count as no rotation
            // here.
            if (mRotate == 0) {
                ToastUtils.showLongToast(this, "未进行旋转，无需转换！！")
                return@setOnClickListener
            }
            saveRotatedImage()
        }
    }

    private fun saveRotatedImage() {
        showLoadingDialog("图片正在处理中...")
        // The name is a yyMMdd_HHmmss timestamp followed by a fixed suffix, so saves made in
        // different seconds get different names.
        val name = SimpleDateFormat("yyMMdd_HHmmss").format(Date(System.currentTimeMillis())) + "图片旋转"
        // FilesTool supplies a .jpg URI built from name, and FileUriUtils turns it into a path
        // string. That string is the command's output target and the file that is later scanned.
        val savePath = FileUriUtils.getByUri(
            this,
            FilesTool.getReNameImageUri(
                this,
                ".jpg", name
            )
        ).toString()
        FFmpegHelper.executeRxJava("INTENT_IMAGE_ROTATE", VideoCmds.getImageRotateCmd(mImagePath, mRotate, savePath), object : FFmpegHelper.FFmpegListener {
            override fun onCancel() {
                hideLoadingDialog()
            }

            override fun onError(message: String) {
                hideLoadingDialog()
                ToastUtils.showLongToast(this@ImageRatateActivity, getString(R.string.run_error))
            }

            override fun onProgress(progress: Int) {
                // Each progress callback shows the dialog again with the percentage appended.
                showLoadingDialog("视频正在处理中..." + progress + "%")
            }

            override fun onFinish() {
                //刷新相册
                val singleMediaScanner = SingleMediaScanner(this@ImageRatateActivity, savePath) {

                }
                hideLoadingDialog()
                //刷新列表
                LiveDataBus.with("REFRESH_IMAGE_LIST").postStickyData("REFRESH_IMAGE_LIST")
                hideLoadingDialog()
                ConfirmDialog(this@ImageRatateActivity, object : ConfirmDialog.OnDiaLogClickListener {
                    override fun OnConfirm() {
                        // Confirming also posts a sticky look_image event, and both buttons close
                        // this screen.
                        LiveDataBus.with("look_image").postStickyData("look_image")
                        finish()
                    }

                    override fun OnClose() {
                        finish()
                    }
                }).showDiaLog(
                    getString(R.string.WarPrompt),
                    getString(R.string.Imagesucceeded),
                    getString(R.string.check)
                )
            }
        })
    }


    companion object {
        @JvmStatic
        fun startActivity(context: Context, imagePath: String?) {
            val bundle = Bundle()
            val intent = Intent(context, ImageRatateActivity::class.java)
            // The path is stored under the key "type", which onInitData reads back.
            bundle.putString("type", imagePath)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
