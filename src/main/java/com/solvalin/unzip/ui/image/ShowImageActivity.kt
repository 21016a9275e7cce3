/*
 * Shows a full-screen, swipeable gallery of image files, with rename, delete and share actions for
 * the image on screen. The companion startActivity packs a start index and a MediaInfo list into
 * intent extras, and onInitData reads them back. onInitView indexes that list, so it relies on the
 * list being non-empty and the index being in range. The page listener keeps mCurrentPosition,
 * mPath, the counter text and the toolbar title in step, and the dialog callbacks act on those
 * fields. After a delete or rename, a sticky "REFRESH_IMAGE_LIST" event is posted through
 * LiveDataBus.
 */
package com.solvalin.unzip.ui.image

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.solvalin.unzip.R
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityShowImageBinding
import com.solvalin.unzip.tools.FileUriUtils
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.SingleMediaScanner
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.view.ConfirmDialog
import com.solvalin.unzip.tools.view.HintDialog
import com.solvalin.unzip.tools.view.ReNameDialog
import java.io.File

class ShowImageActivity :
    BaseActivityKt<ActivityShowImageBinding>(),
    ConfirmDialog.OnDiaLogClickListener,
    ReNameDialog.OnDiaLogClickListener {

    private val mConfirmDialog by lazy { ConfirmDialog(this, this) }
    private val mReNameDialog by lazy { ReNameDialog(this, this) }
    private val mHintDialog by lazy { HintDialog(this) }

    /**
     * Index into mImageList of the page on screen; it starts from the "INTENT_KER" extra,
     * onPageSelected updates it, and delete and rename use it.
     */
    private var mCurrentPosition = 0
    private var mImageList: ArrayList<MediaInfo> = ArrayList()
    /**
     * Holds the pages currently attached to the pager: instantiateItem adds each one and
     * destroyItem removes it.
     */
    private val mImageViewList: ArrayList<ImageView> = ArrayList()
    private var mOriginUri: Uri? = null
    /**
     * Path of the image on screen; rename, delete and share all force-unwrap it, so onInitView
     * must set it before any click can arrive.
     */
    private var mPath: String? = null

    private var pagerAdapter: PagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBar(this, false, false)
    }

    override fun onInitData() {
        mCurrentPosition = intent.getIntExtra("INTENT_KER", 0)
        // The !! throws if the "INTENT_LIST" extra is missing.
        mImageList = intent.getParcelableArrayListExtra("INTENT_LIST")!!
    }

    override fun onInitView() {
        pagerAdapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return mImageList.size
            }

            // Each page is a new ImageView that Glide fills from the file path; the view itself is
            // returned as the page key, which isViewFromObject then matches by identity.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = ImageView(this@ShowImageActivity)
                Glide.with(this@ShowImageActivity)
                    .load(Uri.fromFile(File(mImageList[position].path)))
                    .into(view)
                container.addView(view)
                mImageViewList.add(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
                mImageViewList.remove(obj)
            }

            // Returning POSITION_NONE makes notifyDataSetChanged discard and rebuild every page,
            // so after a delete the pages follow the shortened list.
            override fun getItemPosition(obj: Any): Int {
                return POSITION_NONE
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view === obj
            }
        }

        binding.viewPager.adapter = pagerAdapter

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Selecting index 2 of a five-image list shows "3/5" and that image's path and name.
            override fun onPageSelected(position: Int) {
                binding.viewPager.currentItem = position
                binding.imageNumber.text = "${(position + 1)}/${mImageList.size}"
                mPath = mImageList[position].path
                mCurrentPosition = position
                initToolBar(binding.toolbar, mImageList[position].displayName)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // The counter, path and title are filled here directly, because no page-selected callback
        // fires when the start index is already the current item, such as 0.
        binding.viewPager.currentItem = mCurrentPosition
        binding.imageNumber.text = "${(mCurrentPosition + 1)}/${mImageList.size}"
        mPath = mImageList[mCurrentPosition].path
        initToolBar(binding.toolbar, mImageList[mCurrentPosition].displayName)
    }

    override fun onInitClick() {
        binding.viewReName.setOnClickListener {
            mReNameDialog.showDiaLog(FilesTool.getFileName(mPath!!))
        }

        binding.viewDelete.setOnClickListener {
            mConfirmDialog.showDiaLog(getString(R.string.dialog_title),
                getString(R.string.diolag_delete),
                getString(R.string.dialog_sure))
        }

        // The file is shared as a content URI from the FileProvider whose authority is the package
        // name plus ".fileprovider". The read-grant flag lets the receiving app open that URI.
        binding.viewShare.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            val uri: Uri =
                FileProvider.getUriForFile(
                    applicationContext,
                    applicationContext.packageName + ".fileprovider",
                    File(mPath!!)
                )
            mOriginUri = uri
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.type = "image/*"
            startActivity(
                Intent.createChooser(
                    shareIntent,
                    getString(R.string.paly_share)
                )
            )
        }

    }

    override fun OnClose() {

    }

    /**
     * With one image left, the file and its MediaStore row are deleted and the screen closes.
     * Otherwise the entry is removed first, so the same index now names the next image. For
     * example, deleting index 2 of 5 leaves 4 images, and index 2 then shows the former fourth
     * image with the counter "3/4".
     */
    override fun OnConfirm() {
        if (mImageList.size == 1) {
            FilesTool.deleteFile(mPath)
            FilesTool.deleteImageFromMediaStore(this, mPath!!)
            finish()
        } else {
            mImageList.removeAt(mCurrentPosition)
            // mPath still holds the removed image's path here, so the deletes act on the right
            // file.
            FilesTool.deleteFile(mPath)
            FilesTool.deleteImageFromMediaStore(this, mPath!!)
            pagerAdapter!!.notifyDataSetChanged()
            binding.imageNumber.text = "${(mCurrentPosition + 1)}/${mImageList.size}"
            mPath = mImageList[mCurrentPosition].path
            initToolBar(binding.toolbar, mImageList[mCurrentPosition].displayName)
        }
        LiveDataBus.with("REFRESH_IMAGE_LIST").postStickyData("REFRESH_IMAGE_LIST")
    }

    /**
     * The extension is taken from the current path and passed with the new name to build the
     * target path. The old path is then renamed, deleted and removed from MediaStore before mPath
     * moves to the new path.
     */
    override fun onConfirmReName(reName: String) {
        val mNewUri: String =
            FileUriUtils.getByUri(
                this@ShowImageActivity,
                FilesTool.getReNameImageUri(
                    this@ShowImageActivity,
                    "." + FilesTool.getFormatName(mPath!!),
                    reName
                )
            ).toString()
        FilesTool.renameFile(mPath, mNewUri)
        FilesTool.deleteFile(mPath)
        FilesTool.deleteImageFromMediaStore(this@ShowImageActivity, mPath!!)
        mPath = mNewUri
        // The list entry is replaced with a copy holding the new path and file name, so later
        // swipes, deletes and shares use the renamed file.
        mImageList[mCurrentPosition] = mImageList[mCurrentPosition].copy(path = mNewUri, displayName = File(mNewUri).name)
        SingleMediaScanner(this@ShowImageActivity, mNewUri, object : SingleMediaScanner.ScanListener {
            override fun onScanFinish() {}
        })
        mHintDialog.showDiaLog(getString(R.string.rename_success))
        initToolBar(binding.toolbar, reName)
        LiveDataBus.with("REFRESH_IMAGE_LIST").postStickyData("REFRESH_IMAGE_LIST")
    }


    companion object {
        @JvmStatic
        fun startActivity(context : Context,position: Int, intentList: ArrayList<MediaInfo>) {
            val bundle = Bundle()
            val intent = Intent(context, ShowImageActivity::class.java)
            bundle.putInt("INTENT_KER", position)
            bundle.putParcelableArrayList("INTENT_LIST", intentList)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
