/*
 * Lets the user crop an image passed in by path: it shows the image, overlays a crop rectangle
 * sized to the drawn bitmap, and lets a radio group fix the rectangle's aspect ratio. On save, it
 * reads the source's pixel size from the media info, turns the rectangle's on-screen corners into
 * fractions and pixel offsets, and runs an FFmpeg crop command that writes a new .jpg. The finish,
 * cancel, progress and error callbacks drive the loading dialog. On success it posts refresh
 * events and offers to show the result before finishing. Callers start it through the companion
 * method, which stores the path under the same extra key that onInitData reads.
 */
package com.solvalin.unzip.ui.image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.databinding.ActivityImagCutSizeBinding
import com.solvalin.unzip.tools.FFmpeg.FFmpegHelper
import com.solvalin.unzip.tools.FFmpeg.FormatManager
import com.solvalin.unzip.tools.FFmpeg.VideoCmds
import com.solvalin.unzip.tools.FileUriUtils
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.ToastUtils
import com.solvalin.unzip.tools.view.ConfirmDialog
import com.solvalin.unzip.tools.SingleMediaScanner

import io.microshow.rxffmpeg.RxFFmpegInvoke

import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

/**
 * 图片剪切
 */
class ImageCutSizeActivity : BaseActivityKt<ActivityImagCutSizeBinding>() {
    private var isFrist = false
    /**
     * Pixel size of the source image; only saveCroppedImage fills it in, before the crop offsets
     * are computed, and it stays 0 until then.
     */
    private var imageHeight: Int = 0
    private var imageWidth: Int = 0
    /**
     * Source image path taken from the launching intent; saveCroppedImage asserts that it is
     * non-null.
     */
    var mImagePath: String? = ""

    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, false, false)
        mImagePath = intent.getStringExtra("INTENT_KER")
        Glide.with(this).load(mImagePath).into(binding.viewImage)
    }

    override fun onInitView() {
        initToolBar(binding.toolbar, "图片裁剪")
        // On every layout of the image view, the crop view's margins are set to the bitmap's
        // offset inside that view, so the crop area covers only the drawn picture. Index 0 is the
        // horizontal offset and index 1 the vertical one, and each is reused for both opposite
        // sides.
        binding.viewImage.addOnLayoutChangeListener { view, i, i2, i3, i4, i5, i6, i7, i8 ->
            val bound = FilesTool.getBitmapPositionInsideImageView(binding.viewImage)
            val layoutParams: RelativeLayout.LayoutParams =
                binding.cvVideo.layoutParams as RelativeLayout.LayoutParams
            layoutParams.leftMargin = bound!![0]
            layoutParams.topMargin = bound[1]
            layoutParams.rightMargin = bound[0]
            layoutParams.bottomMargin = bound[1]
        }
        // Puts the crop view into free aspect (-1, the same value the free button uses) 200 ms
        // after setup.
        binding.cvVideo.postDelayed({
            binding.cvVideo.setAspect(-1f)
        }, 200)
    }


    override fun onInitClick() {
        // The checks run in order, and each later match overrides the aspect. Any choice other
        // than free first sets 1 in the else branch, which is all the 1:1 button relies on.
        // Picking 16:9, for example, sets 1 and then 16/9.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            if (binding.btnFree.isChecked) {
                binding.btnFree.setTextColor(getColor(R.color.white))
                binding.cvVideo.setAspect(-1f)
            } else {
                binding.btnFree.setTextColor(getColor(R.color.color_7E40F6))
                binding.cvVideo.setAspect(1f)
            }
            if (binding.btn11.isChecked) {
                binding.btn11.setTextColor(getColor(R.color.white))
            } else {
                binding.btn11.setTextColor(getColor(R.color.color_7E40F6))
            }
            if (binding.btn169.isChecked) {
                binding.cvVideo.setAspect(16f / 9f)
                binding.btn169.setTextColor(getColor(R.color.white))
            } else {
                binding.btn169.setTextColor(getColor(R.color.color_7E40F6))
            }
            if (binding.btn916.isChecked) {
                binding.cvVideo.setAspect(9f / 16f)
                binding.btn916.setTextColor(getColor(R.color.white))
            } else {
                binding.btn916.setTextColor(getColor(R.color.color_7E40F6))
            }
            if (binding.btn43.isChecked) {
                binding.cvVideo.setAspect(4f / 3f)
                binding.btn43.setTextColor(getColor(R.color.white))
            } else {
                binding.btn43.setTextColor(getColor(R.color.color_7E40F6))
            }
            if (binding.btn34.isChecked) {
                binding.cvVideo.setAspect(3f / 4f)
                binding.btn34.setTextColor(getColor(R.color.white))
            } else {
                binding.btn34.setTextColor(getColor(R.color.color_7E40F6))
            }
        }
        binding.saveVideo.setOnClickListener(View.OnClickListener { saveCroppedImage() })
    }

    private fun saveCroppedImage() {
        showLoadingDialog("图片正在处理中...")
        // The output name is the current time to the second followed by a fixed suffix; the .jpg
        // extension is passed separately.
        val timeStamp = SimpleDateFormat("yyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        val names = timeStamp + "图片裁剪"
        val uri = FilesTool.getReNameImageUri(this, ".jpg", names)
        val putPath = FileUriUtils.getByUri(this, uri).toString() //输出文件路径
        try {
            // Width and height are parsed from the media info text. A non-numeric match throws
            // NumberFormatException, which is a subclass of IllegalArgumentException, so it is
            // handled by the catch below.
            val sdkInfo = RxFFmpegInvoke.getInstance().getMediaInfo(mImagePath!!)
            val widSplice = FormatManager.findFirstGroup(sdkInfo, "videostream_codecpar_width=(.*?);")
            imageWidth = widSplice!!.toInt()
            val heightSplice =
                FormatManager.findFirstGroup(sdkInfo, "videostream_codecpar_height=(.*?);")
            imageHeight = heightSplice!!.toInt()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            // Without the image's size the crop offsets would be 0, so nothing is cut.
            hideLoadingDialog()
            ToastUtils.showLongToast(this, getString(R.string.run_error))
            return
        }
        // abs keeps the divisors non-negative if the crop view reports a negative rectangle size.
        val displayWidth = abs(binding.cvVideo.rectWidth)
        val displayHeight = abs(binding.cvVideo.rectHeight)
        val rectRatio = binding.cvVideo.cutArr
        val cutLeftX = rectRatio[0].toFloat()
        val cutLeftY = rectRatio[1].toFloat()
        val cutRightX = rectRatio[2].toFloat()
        val cutRightY = rectRatio[3].toFloat()
        // The corners become fractions of the displayed rectangle and are then scaled to source
        // pixels. With displayWidth 500, cutLeftX 100 and imageWidth 2000, startX is 0.2 and cropX
        // is 400; a cutRightX of 350 then gives a width fraction of 0.7 − 0.2 = 0.5.
        val startX = cutLeftX / displayWidth //起始点x坐标点
        val startY = cutLeftY / displayHeight //起始点y坐标点
        val cropX = (startX * imageWidth).toInt() //裁剪起点x像素
        val cropY = (startY * imageHeight).toInt() //裁剪起点y像素
        // The crop command receives the width and height as fractions of the source but the start
        // point in pixels. Its progress and result come back through the listener below.
        FFmpegHelper.executeRxJava(
            "INTENT_IMAGE_CUT",
            VideoCmds.getImageCropCmd(
                mImagePath,
                cutRightX / displayWidth - startX,
                cutRightY / displayHeight - startY,
                cropX,
                cropY,
                putPath
            ),
            object : FFmpegHelper.FFmpegListener {
                // On success the output path goes to the media scanner and the image list is told
                // to refresh. A dialog then lets the user view the result, which also posts
                // look_image, or close it; both choices finish the activity.
                override fun onFinish() {
                    SingleMediaScanner(this@ImageCutSizeActivity, putPath) {

                    }
                    hideLoadingDialog()
                    LiveDataBus.with("REFRESH_IMAGE_LIST")
                        .postStickyData("REFRESH_IMAGE_LIST")
                    hideLoadingDialog()
                    ConfirmDialog(
                        this@ImageCutSizeActivity,
                        object : ConfirmDialog.OnDiaLogClickListener {
                            override fun OnConfirm() {
                                LiveDataBus.with("look_image")
                                    .postStickyData("look_image")
                                finish()
                            }

                            override fun OnClose() {
                                finish()
                            }
                        })
                        .showDiaLog(getString(R.string.WarPrompt), getString(R.string.Imagesucceeded), getString(R.string.check))
                }

                override fun onCancel() {
                    hideLoadingDialog()
                }

                override fun onProgress(progress: Int) {
                    // Each progress tick calls showLoadingDialog again with the current percentage
                    // appended.
                    showLoadingDialog("视频正在处理中..." + progress + "%")
                }

                override fun onError(message: String) {
                    hideLoadingDialog()
                    ToastUtils.showLongToast(this@ImageCutSizeActivity, getString(R.string.run_error))
                }
            })
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, imagePath: String?) {
            val bundle = Bundle()
            val intent = Intent(context, ImageCutSizeActivity::class.java)
            bundle.putString("INTENT_KER", imagePath)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
