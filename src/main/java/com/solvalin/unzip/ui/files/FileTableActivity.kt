/*
 * A hub screen for choosing what to compress. Each tile opens a matching picker activity with the
 * "INTENT_FILE_ZIP" flag, except the archive tile, which opens ZipListActivity. The screen
 * finishes itself when an event arrives on LiveDataBus under "look_zip_file". A banner is shown
 * only when the "showAdvert" preference is true.
 */
package com.solvalin.unzip.ui.files

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.databinding.ActivityFileTableBinding
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.SpUtils
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.advertTools.BannerTools
import com.solvalin.unzip.ui.image.ImageListActivity
import com.solvalin.unzip.ui.video.VideoMultipleListActivity
import kotlin.jvm.JvmStatic

class FileTableActivity : BaseActivityKt<ActivityFileTableBinding>() {

    override fun onInitData() {
        // The observer is bound to this activity's lifecycle; any value posted under this key
        // closes the screen.
        LiveDataBus.with("look_zip_file").observe(this){
            finish()
        }
        // Defaults to false when the key is not stored, so no banner appears until the preference
        // is set.
        if (SpUtils.getBoolean("showAdvert",false) == true){
            //动态关闭时不去执行
            //广告↓
            BannerTools().showAdvertising(this, binding.viewAd)
            //广告↑
        }
    }

    override fun onInitView() {
        StatusBarUtils.setStatusBar(this,false,false)
        initToolBar(binding.toolbar, "文件压缩")
    }

    override fun onInitClick() {
        binding.llPhoneStore.setOnClickListener {
            PhoneFileListActivity.startActivity(this, "INTENT_FILE_ZIP")//进入选择文件夹
        }
        binding.rlVideo.setOnClickListener {
            //视频
            VideoMultipleListActivity.startActivity(this, "INTENT_FILE_ZIP")
        }
        binding.rlAudio.setOnClickListener {
            //音乐
            AudioMultipleListActivity.startActivity(this, "INTENT_FILE_ZIP")
        }
        binding.rlSrc.setOnClickListener {
            //图片
            ImageListActivity.startActivity(this, "INTENT_FILE_ZIP")
        }
        binding.rlTxt.setOnClickListener {
            //文档
            FilesMultipleListActivity.startActivity(this, "INTENT_FILE_ZIP")
        }
        binding.rlApk.setOnClickListener {
            //安装包
            ApkMultipleListActivity.startActivity(this, "INTENT_FILE_ZIP")
        }
        // The archive list is opened without a type flag, unlike the other tiles.
        binding.rlZip.setOnClickListener {
            //压缩包
            ZipListActivity.startActivity(this)
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, fileType: String?) {
            val bundle = Bundle()
            val intent = Intent(context, FileTableActivity::class.java)
            // fileType is stored under "INTENT_KER", but nothing in this activity reads it back.
            bundle.putString("INTENT_KER", fileType)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
