/*
 * Lists the device's audio files so the user can preview, sort and select them, then compresses
 * the selection into an archive. onInitView starts a MediaHelper scan whose callback fills
 * audioList, and the adapter shows that same list. Row taps flip each MediaInfo's select flag, and
 * the play button drives the shared AudioPlayer, with currentPlayPosition as the only record of
 * which row is playing. Saving may first require a rewarded ad, then ReNameZipDialog gathers the
 * archive settings. ZipFilesUtil runs on a single-thread executor, and its listener hands results
 * back to the main thread through lifecycleScope.
 */
package com.solvalin.unzip.ui.files

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.AudioAdapter
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityAudioMultipleListBinding
import com.solvalin.unzip.tools.AdvertUtils
import com.solvalin.unzip.tools.AudioPlayer
import com.solvalin.unzip.tools.FilesTool
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.MediaHelper
import com.solvalin.unzip.tools.SingleMediaScanner
import com.solvalin.unzip.tools.StatusBarUtils
import com.solvalin.unzip.tools.ToastUtils
import com.solvalin.unzip.tools.advertTools.IncentiveTools
import com.solvalin.unzip.tools.view.ConfirmDialog
import com.solvalin.unzip.tools.view.ReNameZipDialog
import com.solvalin.unzip.tools.view.ShowVipDialog
import com.solvalin.unzip.tools.view.SortDialog
import com.solvalin.unzip.tools.zip.ZipFilesUtil
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioMultipleListActivity : BaseActivityKt<ActivityAudioMultipleListBinding>() {
    /**
     * True while every row is selected, so the select button acts as "unselect all"; the toggle
     * and updateSelectionViews keep it in step with the button text.
     */
    private var isAllSelected = false
    /**
     * Backing list handed to the adapter, so an adapter position indexes both this list and
     * mAdapter.items.
     */
    internal val audioList = ArrayList<MediaInfo>()
    /**
     * Rebuilt from the selected rows on every save and passed to ReNameZipDialog.
     */
    private val audioPathList = ArrayList<String>()
    internal var mAdapter: AudioAdapter? = null
    /**
     * One worker thread, so compression jobs run one after another off the main thread; onDestroy
     * shuts it down.
     */
    private var mExecutor: ExecutorService? = null
    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, false, false)
        initToolBar(binding.toolbar, "音频选择")
        mExecutor = Executors.newSingleThreadExecutor()
        mAudioPlayer = AudioPlayer.getInstance()
        // INVALID_POSITION is -1, so this test passes only while a row is marked as playing; when
        // a track ends its icon resets and the tracker clears.
        mAudioPlayer!!.setOnCompletionListener {
            if (currentPlayPosition > AdapterView.INVALID_POSITION) {
                mAdapter!!.items[currentPlayPosition].play = false
                mAdapter!!.notifyItemChanged(currentPlayPosition)
                currentPlayPosition = AdapterView.INVALID_POSITION
            }
        }
    }

    override fun onInitView() {
        startMediaScan()
        initRecyclerView()
    }

    override fun onInitClick() {
        binding.imSelect.setOnClickListener {
            // The labels are set for the new state first, and isAllSelected flips only after the
            // adapter redraw.
            if (isAllSelected) {
                setListAllUnSelect()
                binding.tvSelsetNumber.text = "已选择0项"
                binding.imSelect.text = "全选"
            } else {
                setListAllSelect()
                // Every row was just marked, so the count is simply the list size.
                binding.tvSelsetNumber.text = "已选择" + audioList.size + "项"
                binding.imSelect.text = "取消全选"
            }
            // Every row's select flag may have changed, so the whole list is redrawn rather than
            // single items.
            mAdapter!!.notifyDataSetChanged()
            isAllSelected = !isAllSelected
        }
        binding.btnSave.setOnClickListener {
            // When bShowVipDialog is true for this screen's key, saving is allowed only after a
            // rewarded ad reports isSuccess; otherwise saveAudio runs at once. putTimes in
            // onSuccess uses the same key string.
            if (AdvertUtils.bShowVipDialog("AudioMultipleListActivity")) {
                ShowVipDialog(this@AudioMultipleListActivity, "AudioMultipleListActivity", object : ShowVipDialog.OnDiaLogClickListener{
                    override fun onWatchTv() {
                        IncentiveTools.showAdvertising(this@AudioMultipleListActivity,this@AudioMultipleListActivity,object :IncentiveTools.IncentiveListener{
                            override fun onListener(
                                isSuccess: Boolean,
                                errorMsg: String?,
                                errorCode: Int?
                            ) {
                                if (isSuccess)
                                    saveAudio()
                            }
                        })
                    }
                }).show()
            } else
                saveAudio()
        }
        binding.ivPaixu.setOnClickListener {
            // Playback stops before the sort because reordering audioList moves items, and
            // currentPlayPosition would then name a different track.
            stopPlayback()
            val dialog = SortDialog(this@AudioMultipleListActivity, object : SortDialog.OnDiaLogClickListener {
                // Only onSortMethod reorders the list; onSort is left empty.
                override fun onSort(type: Int, method: Int) {}
                override fun onSortMethod(method: Int) {
                    when (method) {
                        1 -> {
                            // The sorted copy goes back into the same audioList instance, so click
                            // handlers that index audioList by adapter position stay aligned with
                            // what is shown. notifyDataSetChanged redraws after the in-place
                            // reorder.
                            val sortedAudioList = audioList.sortedByDescending { it.displayName }
                            audioList.clear()
                            audioList.addAll(sortedAudioList)
                            mAdapter!!.submitList(audioList)
                            mAdapter!!.notifyDataSetChanged()
                        }
                        // Same in-place pattern as case 1, largest size first.
                        2 -> {
                            val sortedAudioList = audioList.sortedByDescending { it.size }
                            audioList.clear()
                            audioList.addAll(sortedAudioList)
                            mAdapter!!.submitList(audioList)
                            mAdapter!!.notifyDataSetChanged()
                        }
                        // Same in-place pattern, largest lastModified value first; any method
                        // other than 1, 2 or 3 leaves the order unchanged.
                        3 -> {
                            val sortedAudioList = audioList.sortedByDescending { it.lastModified }
                            audioList.clear()
                            audioList.addAll(sortedAudioList)
                            mAdapter!!.submitList(audioList)
                            mAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
            })
            dialog.show()
        }
    }

    /**
     * With no rows selected it shows a toast and stops. Otherwise it copies the selected paths in
     * list order and acts only when the launch extra is "INTENT_FILE_ZIP".
     */
    internal fun saveAudio() {
        val selectAudioList = getListSelect()
        if (selectAudioList.size <= 0) {
            ToastUtils.showLongToast(this@AudioMultipleListActivity, "请选择文件！")
            return
        }
        audioPathList.clear()
        for (mediaInfo in selectAudioList) {
            audioPathList.add(mediaInfo.path)
        }
        when (intent.getStringExtra("INTENT_KER")) {
            "INTENT_FILE_ZIP" -> {
                ReNameZipDialog(this@AudioMultipleListActivity, audioPathList, object : ReNameZipDialog.OnDiaLogClickListener {
                    override fun onNewSuccess(filePath: String?, password: String?, outPath: String?, type: String?, splitVolumes: Boolean, zipLevel: Int, volumeSizeMb: Int) {
                        onCompressFile(filePath!!, password!!, outPath!!, type!!, splitVolumes, zipLevel, volumeSizeMb)
                    }
                }).showDiaLog("文件压缩")
            }
        }
    }

    //压缩文件
    private fun onCompressFile(filePath: String, password: String, outPath: String, type: String, splitVolumes: Boolean, zipLevel: Int, volumeSizeMb: Int) {
        // The loading dialog is shown here, before the job is queued. The listener's UI work goes
        // through lifecycleScope with Dispatchers.Main, so it reaches the UI thread whichever
        // thread calls back.
        showLoadingDialog("压缩处理中");
        mExecutor!!.submit {
            Log.i("===", "压缩路径：" + outPath)
            ZipFilesUtil.ZipExecute(filePath, password, type, outPath, splitVolumes, zipLevel, volumeSizeMb, object : ZipFilesUtil.OnZipListener {
                override fun onError(message: String) {
                    hideLoadingDialog()
                    // Because the coroutine belongs to the activity's lifecycle scope, no toast
                    // appears once the activity is destroyed.
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            ToastUtils.showLongToastCenterCenter(this@AudioMultipleListActivity, "压缩失败" + message)
                        }
                    }
                }

                override fun onSuccess() {
                    AdvertUtils.putTimes("AudioMultipleListActivity")
                    hideLoadingDialog()
                    // Once FilesTool.zipPath has been scanned, filePath is deleted from disk and
                    // from the MediaStore.
                    SingleMediaScanner(this@AudioMultipleListActivity, FilesTool.zipPath, object : SingleMediaScanner.ScanListener {
                        override fun onScanFinish() {
                            FilesTool.deleteFileOrFolder(filePath)
                            FilesTool.deleteFromMediaStore(this@AudioMultipleListActivity, filePath)
                        }
                    })
                    // Sticky posts also reach observers that subscribe after this screen finishes.
                    LiveDataBus.with("REFRESH_ZIP_FILE_LIST").postStickyData("REFRESH_ZIP_FILE_LIST")
                    lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            ConfirmDialog(this@AudioMultipleListActivity, object : ConfirmDialog.OnDiaLogClickListener {
                                override fun OnConfirm() {
                                    // The "look_zip_file" event is posted before finish, so a
                                    // screen that observes it can open the archive list.
                                    LiveDataBus.with("look_zip_file").postStickyData("look_zip_file");
                                    finish()
                                }
                                override fun OnClose() {
                                    finish()
                                }
                            }).showDiaLog(getString(R.string.WarPrompt), "文件压缩完成", getString(R.string.check))
                        }
                    }
                }
            })
        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        val gridLayoutManager = GridLayoutManager(this@AudioMultipleListActivity, 3)
        binding.mImageRecyclerView.setLayoutManager(linearLayoutManager)
        // With change animations off, notifyItemChanged redraws a row in place without a crossfade
        // when its select or play flag flips.
        val itemAnimator = binding.mImageRecyclerView.getItemAnimator()
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter = AudioAdapter(this@AudioMultipleListActivity, "1")
        binding.mImageRecyclerView.setAdapter(mAdapter)
        // audioList holds the same MediaInfo objects as the adapter, so flipping the flag here
        // changes what the row shows. Any playing track then stops.
        mAdapter!!.setOnItemClickListener { _, _, position ->
            audioList[position].select = !audioList[position].select
            mAdapter!!.notifyItemChanged(position)
            updateSelectionViews()
            stopPlayback()
        }
        // Example: with row 2 playing, a tap on row 5 clears and redraws row 2, marks row 5, sets
        // currentPlayPosition to 5 and starts that row's path.
        mAdapter!!.addOnItemChildClickListener(R.id.im_play) { adapter, view, position ->
            if (currentPlayPosition != AdapterView.INVALID_POSITION) {
                adapter.items[currentPlayPosition].play = false
                adapter.notifyItemChanged(currentPlayPosition)
            }
            adapter.items[position].play = true
            currentPlayPosition = position
            adapter.notifyItemChanged(currentPlayPosition)
            mAudioPlayer!!.listPlay(adapter.items[currentPlayPosition].path)
        }
        // Clears the play flag on the tracked row, resets the tracker and pauses the player.
        mAdapter!!.addOnItemChildClickListener(R.id.avi) { adapter, view, position ->
            adapter.items[currentPlayPosition].play = false
            adapter.notifyItemChanged(currentPlayPosition)
            currentPlayPosition = AdapterView.INVALID_POSITION
            mAudioPlayer!!.pause()
        }
    }

    /**
     * Example: 2 of 3 selected gives "已选择2项", isAllSelected false and the label "全选". 3 of 3 flips
     * both, and an empty list counts as all selected because 0 equals 0.
     */
    private fun updateSelectionViews() {
        val listSelect = getListSelect()
        binding.tvSelsetNumber.text = "已选择" + listSelect.size + "项"
        if (listSelect.size == audioList.size) {
            isAllSelected = true
            binding.imSelect.text = "取消全选"
        } else {
            isAllSelected = false
            binding.imSelect.text = "全选"
        }
    }

    private fun setListAllUnSelect() {
        for (i in audioList.indices) {
            audioList[i].select = false
        }
    }

    private fun setListAllSelect() {
        for (i in audioList.indices) {
            audioList[i].select = true
        }
    }

    /**
     * Returns a new list in audioList order, so later changes to the selection leave earlier
     * results unchanged.
     */
    private fun getListSelect(): List<MediaInfo> {
        val selectList: MutableList<MediaInfo> = ArrayList()
        for (i in audioList.indices) {
            if (audioList[i].select) {
                selectList.add(audioList[i])
            }
        }
        return selectList
    }

    /**
     * The scan callback replaces audioList with MediaHelper.audioList. After 100 ms it hides the
     * loading dialog and shows the empty view only when the adapter has no items.
     */
    private fun startMediaScan() {
        showLoadingDialog(getString(R.string.mtScan))
        MediaHelper.scanAudioStore(this@AudioMultipleListActivity) {
            audioList.clear()
            audioList.addAll(MediaHelper.audioList)
            mAdapter!!.submitList(audioList)
            binding.mImageRecyclerView.postDelayed({
                hideLoadingDialog()
                if (mAdapter!!.itemCount == 0) {
                    binding.viewEmpty.empty.visibility = View.VISIBLE
                } else {
                    binding.viewEmpty.empty.visibility = View.GONE
                }
            },100)

        }
    }

    /**
     * Shared instance from AudioPlayer.getInstance, set in onInitData.
     */
    private var mAudioPlayer : AudioPlayer? = null
    /**
     * INVALID_POSITION (-1) means no row is marked as playing.
     */
    private var currentPlayPosition = AdapterView.INVALID_POSITION
    /**
     * Does nothing when no row is playing; otherwise it resets that row's icon, clears the tracker
     * and pauses the player.
     */
    fun stopPlayback() {
        if (currentPlayPosition != AdapterView.INVALID_POSITION) {
            mAdapter!!.items[currentPlayPosition].play = false
            mAdapter!!.notifyItemChanged(currentPlayPosition)
            currentPlayPosition = AdapterView.INVALID_POSITION
            mAudioPlayer!!.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback stops before the player is closed, and shutdown lets a running compression job
        // finish while accepting no new ones.
        stopPlayback()
        mAudioPlayer!!.closeMediaPlayer()
        mExecutor?.shutdown()
    }

    companion object {
        /**
         * JvmStatic lets Java callers use AudioMultipleListActivity.startActivity without going
         * through Companion.
         */
        @JvmStatic
        fun startActivity(context: Context,tag:String?) {
            val bundle = Bundle()
            val intent = Intent(context, AudioMultipleListActivity::class.java)
            // The key read later by saveAudio. A null tag leaves the save button without effect.
            bundle.putString("INTENT_KER", tag)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
