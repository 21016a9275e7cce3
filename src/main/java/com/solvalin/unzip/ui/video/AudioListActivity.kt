/*
 * Shows the device's audio files as a list, lets the user preview them through the shared
 * AudioPlayer, filter them by name from the toolbar search box, and return one by tapping its row.
 * onInitData gets the player and starts the MediaHelper scan. The scan callback copies the results
 * into audioList and the adapter, so onInitView must have created the adapter by then.
 * currentPlayPosition is shared by the play and stop buttons, the completion callback,
 * stopPlayback and the search listener. onDestroy stops playback before closing the player.
 */
package com.solvalin.unzip.ui.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvalin.unzip.R
import com.solvalin.unzip.adapter.AudioAdapter
import com.solvalin.unzip.base.BaseActivityKt
import com.solvalin.unzip.bean.MediaInfo
import com.solvalin.unzip.databinding.ActivityAudioList2Binding
import com.solvalin.unzip.tools.AudioPlayer
import com.solvalin.unzip.tools.LiveDataBus
import com.solvalin.unzip.tools.MediaHelper
import com.solvalin.unzip.tools.StatusBarUtils

import java.io.File

class AudioListActivity : BaseActivityKt<ActivityAudioList2Binding>(),
    Toolbar.OnMenuItemClickListener {
    private lateinit var mAdapter: AudioAdapter
    /**
     * -1 means no row is playing; otherwise it is the index of the playing row in the list the
     * adapter currently shows.
     */
    private var currentPlayPosition = -1
    /**
     * The full scan result is kept apart from the adapter, so search can filter it and an empty
     * query can restore it.
     */
    private val audioList = ArrayList<MediaInfo>()
    private lateinit var mAudioPlayer: AudioPlayer
    private lateinit var mSearchAutoComplete: SearchView.SearchAutoComplete
    private lateinit var mSearchView: SearchView
    override fun onInitClick() {
    }

    override fun onInitData() {
        StatusBarUtils.setStatusBar(this, isLightStatusBar = false, isLightNavigationBar = false)

        //音频播放器
        mAudioPlayer = AudioPlayer.getInstance()!!
        //设置播放完成的回调
        mAudioPlayer.setOnCompletionListener { mp ->
            if (currentPlayPosition > -1) {
                // When a track ends on its own, the playing row is cleared and redrawn and the
                // index is reset. For example, if row 3 finishes, row 3's play flag becomes false,
                // row 3 is refreshed and currentPlayPosition goes back to -1.
                mAdapter.items[currentPlayPosition].play = false
                mAdapter.notifyItemChanged(currentPlayPosition)
                currentPlayPosition = -1
            }
        }

        //刷新数据
        MediaHelper.scanAudioStore(this) { isEmpty -> onMediaScanFinish(isEmpty) }
    }

    override fun onInitView() {
        initToolBar(binding.toolbar, getString(R.string.audio_select))
        binding.toolbar.setOnMenuItemClickListener(this)
        //初始化适配器
        initRecyclerView()
    }

    /**
     * 初始化播放列表
     */
    private fun initRecyclerView() {
        //初始化Adapter
        binding.viewList.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        (binding.viewList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter = AudioAdapter(this, "")
        binding.viewList.adapter = mAdapter
        // Tapping a row body selects that track: any preview is stopped first, the MediaInfo is
        // posted on the "INTENT_AUDIO" channel, and the screen closes.
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            stopPlayback()
            //通过LiveDataBus回传选中的音频
            LiveDataBus.with("INTENT_AUDIO")
                .postStickyData(adapter.items[position] as MediaInfo)
            finish()
        }
        //播放列表条目子控件 播放/暂停 的点击事件监听
        mAdapter.addOnItemChildClickListener(
            R.id.im_play
        ) { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            if (currentPlayPosition != -1) {
                //停止上一个
                (adapter.items[currentPlayPosition] as MediaInfo).play = false
                // Only one row plays at a time. For example, with row 2 playing, tapping play on
                // row 5 clears and redraws row 2, marks row 5, stores 5 and starts row 5's path in
                // the player.
                adapter.notifyItemChanged(currentPlayPosition)
            }
            //播放当前点击Item
            (adapter.items[position] as MediaInfo).play = true
            currentPlayPosition = position
            adapter.notifyItemChanged(currentPlayPosition)
            //资源（音频）路径
            mAudioPlayer.listPlay(((adapter.items[currentPlayPosition] as MediaInfo).path))
        }
        //播放列表条目子控件 显示控制 的点击事件监听
        mAdapter.addOnItemChildClickListener(
            R.id.avi
        ) { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            //停止播放
            (adapter.items[currentPlayPosition] as MediaInfo).play = false
            // The stop button resets the playing row and pauses the player. The index returns to
            // -1, so the next play tap has no previous row to clear.
            adapter.notifyItemChanged(currentPlayPosition)
            currentPlayPosition = -1
            mAudioPlayer.pause()
        }
        mAdapter.apply {
            //设置动画效果
            setItemAnimation(BaseQuickAdapter.AnimationType.SlideInBottom)
            //设置空视图
            setEmptyViewLayout(this@AudioListActivity, R.layout.empty)
            isEmptyViewEnable = true
        }
    }

    /**
     * 媒体数据扫描完成的回调 刷新数据
     */
    private fun onMediaScanFinish(isEmpty: Boolean) {
        // The list is replaced rather than appended to, so a repeated scan callback adds no
        // duplicates.
        audioList.clear()
        audioList.addAll(MediaHelper.audioList)
        mAdapter.submitList(audioList)
    }

    /**
     * 监听菜单点击
     * @param menuItem
     */
    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        when (menuItem!!.itemId) {
        }
        return false
    }

    /**
     * toolbar 搜索事件监听
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_select_file, menu)
        //绑定 MenuItem
        val searchItem = menu.findItem(R.id.action_search)
        // The action_search item in menu_select_file must carry a SearchView action view, or this
        // cast fails.
        mSearchView = MenuItemCompat.getActionView(searchItem) as SearchView
        mSearchView.queryHint = getString(R.string.audio_find)
        mSearchView.isIconified = true
        mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            /**
             *
             * @param newText 输入框文字改变监听
             * @return
             */
            override fun onQueryTextChange(newText: String): Boolean {
                // Playback is stopped before the list changes, because currentPlayPosition indexes
                // the shown list and would point at a different row after filtering.
                stopPlayback()
                if (newText.isEmpty()) {
                    //刷新适配器
                    mAdapter.submitList(audioList)
                } else {
                    val mSearchList = ArrayList<MediaInfo>()
                    for (item in audioList) {
                        // Matching is a case-sensitive substring test on displayName. For example,
                        // "song" matches "my song.mp3" but not "Song.mp3".
                        if (item.displayName.contains(newText)) {
                            mSearchList.add(item)
                        }
                    }
                    //更新数据
                    binding.viewList.post {
                        mAdapter.submitList(mSearchList)
                    }
                }
                return true
            }

            /**
             *
             * @param query 监听点击搜素 ，提交 输入框文字
             * @return
             */
            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting does nothing extra, since the list already follows every keystroke.
                return true
            }
        })
        //改变默认的搜索文本框
        mSearchAutoComplete =
            mSearchView.findViewById(androidx.appcompat.R.id.search_src_text) as SearchView.SearchAutoComplete
        mSearchAutoComplete.setHintTextColor(resources.getColor(android.R.color.white))
        mSearchAutoComplete.setTextColor(resources.getColor(android.R.color.white))
        //设置游标
        try {
            val cursor =
                TextView::class.java.getDeclaredField("mCursorDrawableRes")
            cursor.isAccessible = true
            cursor[mSearchAutoComplete] = R.drawable.seach_cursor
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * 停止播放
     */
    fun stopPlayback() {
        // This does nothing when no row is playing, so it can be called from any listener and from
        // onDestroy without a check.
        if (currentPlayPosition != -1) {
            mAdapter.items[currentPlayPosition].play = false
            mAdapter.notifyItemChanged(currentPlayPosition)
            currentPlayPosition = -1
            mAudioPlayer.pause()
        }
    }

    /**
     * 销毁播放器
     */
    override fun onDestroy() {
        super.onDestroy()
        stopPlayback()
        // The player is closed only after stopPlayback has paused it and cleared the row state.
        mAudioPlayer.closeMediaPlayer()
    }

    fun findbyFiles() {
        //遍历外部存储（最多5层），查找音频文件并打印路径
        val list = mutableListOf<String>()
        // Walks external storage at most five levels deep and keeps files whose extension exactly
        // equals one of the five listed, so "MP3" in capitals is not matched. File names go into a
        // local list and full paths go to the error log.
        File(Environment.getExternalStorageDirectory().toString()).walk().maxDepth(5)
            .filter { it.isFile }
            .filter { listOf("m4a", "mp3", "aac", "flac", "wav").contains(it.extension) }
            .forEach {
                list.add(it.name)
                Log.e("-----", it.absolutePath)
            }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, key: String?) {
            val bundle = Bundle()
            val intent = Intent(context, AudioListActivity::class.java)
            // The key is passed in the Intent extras under "INTENT_KER".
            bundle.putString("INTENT_KER", key)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
