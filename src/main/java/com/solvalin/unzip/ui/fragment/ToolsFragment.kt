/*
 * Shows a panel of media and file tools and opens the matching screen for each button. Each
 * storage-dependent button goes through runWithStoragePermission. That method requests the
 * permission list built in onViewCreated. Only when every permission is granted does it launch the
 * target activity with a mode string and log an analytics click event. The VIP entry is shown or
 * hidden from the stored "showVip" flag, and the outcome of each permission request is saved under
 * "TAG_PERMISSION".
 */
package com.solvalin.unzip.ui.fragment

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View

import com.permissionx.guolindev.PermissionX
import com.solvalin.unzip.base.BaseBindingFragment
import com.solvalin.unzip.databinding.FragmentToolsBinding
import com.solvalin.unzip.tools.SpUtils
import com.solvalin.unzip.tools.UMengTools
import com.solvalin.unzip.ui.PayVipActivity
import com.solvalin.unzip.ui.files.FileTableActivity
import com.solvalin.unzip.ui.files.UnZipFileActivity
import com.solvalin.unzip.ui.help.HelpMainActivity
import com.solvalin.unzip.ui.image.ImageListActivity
import com.solvalin.unzip.ui.image.ImageRadioListActivity
import com.solvalin.unzip.ui.video.VideoListActivity
import com.solvalin.unzip.ui.video.VideoMontageActivity
import com.solvalin.unzip.ui.video.VideoMultipleListActivity

/**
 * Builds on BaseBindingFragment, which supplies the FragmentToolsBinding used as binding for every
 * view lookup here.
 */
class ToolsFragment : BaseBindingFragment<FragmentToolsBinding>() {

    /**
     * This is null until onViewCreated fills it, and runWithStoragePermission dereferences it with !!, so no
     * tool button may call that method before the view is created.
     */
    private var requestList: ArrayList<String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are registered before requestList is assigned. This works because a click can
        // only run after onViewCreated has returned, and by then the list is filled.
        onViewClick()

        // A fresh list is created on every view creation, so recreating the view never adds
        // duplicate permissions.
        requestList = ArrayList()

        // For example, on API 29 the list holds the two legacy read and write permissions. On API
        // 30 or higher it holds only MANAGE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requestList!!.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            requestList!!.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            requestList!!.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }

        // A missing "showVip" key falls back to false and hides the entry. The VIP entry is
        // visible only when the stored value is true.
        if (SpUtils.getBoolean("showVip", false) == false) {
            binding.viewVip.visibility = View.GONE
        } else {
            binding.viewVip.visibility = View.VISIBLE
        }
    }

    private fun onViewClick() {
        // The VIP and help entries open directly without any permission request, unlike every tool
        // button below.
        binding.viewVip.setOnClickListener {
            PayVipActivity.startActivity(requireActivity())
        }
        binding.viewWen.setOnClickListener {
            HelpMainActivity.startActivity(requireActivity())
        }
        // The four video buttons share VideoListActivity and differ only in the mode string passed
        // as the second argument. Both the launch and the analytics event sit inside the granted
        // callback, so a denial logs nothing.
        binding.videoFormat.setOnClickListener {
            runWithStoragePermission {
                VideoListActivity.startActivity(
                    requireActivity(),
                    "INTENT_VIDEO_FORMAT"
                )
                UMengTools.singleMobClick(requireActivity(), "EVENT_VIDEO_FORMAT")
            }
        }
        binding.videoAddAudio.setOnClickListener {
            runWithStoragePermission {
                VideoListActivity.startActivity(
                    requireActivity(),
                    "INTENT_VIDEO_ADD_AUDIO"
                )
                UMengTools.singleMobClick(requireActivity(), "EVENT_VIDEO_ADD_AUDIO")
            }
        }
        binding.videoCut.setOnClickListener {
            runWithStoragePermission {
                VideoListActivity.startActivity(
                    requireActivity(),
                    "INTENT_VIDEO_CUT"
                )
                UMengTools.singleMobClick(requireActivity(), "EVENT_VIDEO_CUT")
            }
        }
        binding.videoRotate.setOnClickListener {
            runWithStoragePermission {
                VideoListActivity.startActivity(
                    requireActivity(),
                    "INTENT_VIDEO_ROTATE"
                )
                UMengTools.singleMobClick(requireActivity(), "EVENT_VIDEO_RATATE")
            }
        }
        // Video compression opens VideoMultipleListActivity rather than the single-choice list
        // used by the buttons above.
        binding.zipVideo.setOnClickListener {
            runWithStoragePermission {
                VideoMultipleListActivity.startActivity(
                    requireActivity(),
                    "INTENT_VIDEO_ZIP"
                )
                UMengTools.singleMobClick(requireActivity(), "EVENT_ZIP_VIDEO")
            }
        }
        // Merging passes no mode string; VideoMontageActivity is started with the activity alone.
        binding.videoMerge.setOnClickListener {
            runWithStoragePermission {
                VideoMontageActivity.startActivity(requireActivity())
                UMengTools.singleMobClick(requireActivity(), "EVENT_VIDEO_MERGE")
            }
        }
        // Image compression and format conversion share ImageListActivity and differ only in the
        // mode string.
        binding.zipSrc.setOnClickListener {
            runWithStoragePermission {
                ImageListActivity.startActivity(
                    requireActivity(),
                    "INTENT_IMAGE_ZIP"
                )
                UMengTools.singleMobClick(requireActivity(), "EVENT_ZIP_SRC")
            }
        }
        binding.srcFormat.setOnClickListener {
            runWithStoragePermission {
                ImageListActivity.startActivity(
                    requireActivity(),
                    "INTENT_IMAGE_FORMAT"
                )
                UMengTools.singleMobClick(requireActivity(), "EVENT_SRC_FORMAT")
            }
        }
        // File compression and extraction open different activities, each with its own mode
        // string.
        binding.zipFile.setOnClickListener {
            runWithStoragePermission {
                FileTableActivity.startActivity(requireActivity(), "INTENT_FILE_ZIP")
                UMengTools.singleMobClick(requireActivity(), "EVENT_ZIP_FILE")
            }
        }
        binding.unZipFile.setOnClickListener {
            runWithStoragePermission {
                UnZipFileActivity.startActivity(
                    requireActivity(),
                    "INTENT_FILE_UNZIP"
                )
                UMengTools.singleMobClick(requireActivity(), "EVENT_UnZIP_FILE")
            }
        }
        // Cropping and rotating share ImageRadioListActivity and differ only in the mode string.
        binding.imageCut.setOnClickListener {
            runWithStoragePermission {
                ImageRadioListActivity.startActivity(
                    requireActivity(),
                    "INTENT_IMAGE_CUT"
                )
                UMengTools.singleMobClick(requireActivity(), "EVENT_SRC_CUT")
            }
        }
        binding.imageRotate.setOnClickListener {
            runWithStoragePermission {
                ImageRadioListActivity.startActivity(
                    requireActivity(),
                    "INTENT_IMAGE_ROTATE"
                )
                UMengTools.singleMobClick(requireActivity(), "EVENT_SRC_RATATE")
            }
        }
    }

    // Runs onGranted once the request callback reports all permissions granted
    private fun runWithStoragePermission(onGranted: () -> Unit) {
        // The request is scoped to this fragment. explainReasonBeforeRequest shows the reason
        // dialog before the first system prompt. onForwardToSettings handles permissions the user
        // has denied permanently by offering a route to the app settings.
        PermissionX.init(this)
            .permissions(requestList!!)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "用于导入您设备中的图片、音视频文件、文档文件，来使用本软件的功能进行加工，以及之后的制作存储需要！",
                    "我已明白",
                    "取消"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    "您需要去应用程序设置当中手动开启权限",
                    "我已明白",
                    "取消"
                )
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // The granted action runs first and the flag is written afterwards. The flag
                    // is overwritten on every request, so it records only the outcome of the most
                    // recent one.
                    onGranted()
                    SpUtils.put("TAG_PERMISSION", true)
                } else {
                    // A partial grant also lands here, because allGranted is false unless every
                    // requested permission was granted.
                    SpUtils.put("TAG_PERMISSION", false)
                }
            }
    }
}
