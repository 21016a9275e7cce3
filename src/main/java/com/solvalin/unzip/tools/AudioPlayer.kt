/*
 * Wraps one shared MediaPlayer behind a lazily created singleton. The player sits in the companion
 * object and is created in init, so every caller drives the same instance. play and listPlay each
 * run reset, setDataSource, prepare and start in that order, because MediaPlayer accepts a new
 * source only when idle and can start only after prepare. Prepared callbacks build up in
 * preparedListeners and are fanned out from one player callback.
 */
package com.solvalin.unzip.tools

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaPlayer.OnPreparedListener
import java.io.IOException

class AudioPlayer private constructor() {
    /**
     * Only grows: each setOnPreparedListener call adds an entry, so registering the same listener
     * twice notifies it twice.
     */
    var preparedListeners = ArrayList<OnPreparedListener>()

    init {
        mMediaPlayer = MediaPlayer()
    }

    companion object {
        private var mInstance: AudioPlayer? = null
        private var mMediaPlayer: MediaPlayer? = null

        /**
         * Double-checked locking, so the lock is taken only while the instance is still null.
         */
        fun getInstance(): AudioPlayer? {
            if (mInstance == null) {
                synchronized(AudioPlayer::class.java) {
                    if (mInstance == null) {
                        mInstance = AudioPlayer()
                    }
                }
            }
            return mInstance
        }
    }

    /*
     * 开始播放
     */
    fun start() {
        mMediaPlayer!!.start()
    }

    /*
     * 设置要播放的音频文件
     */
    fun setDataSource(path: String?) {
        try {
            mMediaPlayer!!.setDataSource(path)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun play(path: String?) {
        try {
            mMediaPlayer!!.reset()
            mMediaPlayer!!.setDataSource(path)
            // prepare() blocks until the source is ready, so this call runs on the caller's
            // thread.
            mMediaPlayer!!.prepare()
            mMediaPlayer!!.start()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /*
     * 暂停播放
     */
    fun pause() {
        mMediaPlayer!!.pause()
    }

    fun isPlaying(): Boolean {
        return mMediaPlayer!!.isPlaying
    }

    /*
     * 定位到指定位置
     */
    fun seekTo(ms: Int) {
        if (mMediaPlayer != null) {
            mMediaPlayer!!.seekTo(ms)
        }
    }

    /*
     * 获取音频文件总时长
     */
    fun getDuration(): Long {
        return mMediaPlayer!!.duration.toLong()
    }

    /*
     * 是否循环播放
     */
    fun setLooping(isLooping: Boolean) {
        mMediaPlayer!!.isLooping = isLooping
    }

    /*
     * 设置音量
     */
    fun setVolume(volume: Float) {
        mMediaPlayer!!.setVolume(volume, volume)
    }

    /*
     * 获取当前播放到的位置
     */
    val currentPosition: Long
        get() = mMediaPlayer!!.currentPosition.toLong()

    /**
     * Leaves the player in the idle state without releasing it, so the singleton can be played
     * again.
     */
    fun closeMediaPlayer() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.stop()
            }
            mMediaPlayer!!.reset()
        }
    }

    /**
     * After stop, start() needs a new prepare, so play or listPlay should be used to resume.
     */
    fun stop() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.stop()
            }
        }
    }

    /**
     * reset first because setDataSource is only accepted in the idle state. An IOException is
     * logged and the unprepared player is not started.
     */
    fun listPlay(path: String?) {
        try {
            mMediaPlayer!!.reset()
            mMediaPlayer!!.setDataSource(path)
            mMediaPlayer!!.prepare()
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }
        mMediaPlayer!!.start()
    }

    /**
     * Same as listPlay(path), but IO errors are dropped silently and mContext is not read.
     */
    fun listPlay(mContext: Context?, path: String?) {
        try {
            mMediaPlayer!!.reset()
            mMediaPlayer!!.setDataSource(path)
            mMediaPlayer!!.prepare()
        } catch (e: IOException) {
            return
        }
        mMediaPlayer!!.start()
    }

    /**
     * The lambda set next replaces the listener passed on the line below, and the caller's
     * listener then receives null instead of the player.
     */
    fun setOnCompletionListener(mCompletionListener: MediaPlayer.OnCompletionListener?) {
        mMediaPlayer!!.setOnCompletionListener(mCompletionListener)
        if (mMediaPlayer != null) {
            mMediaPlayer!!.setOnCompletionListener {
                if (mCompletionListener != null) {
                    mCompletionListener.onCompletion(null)
                }
            }
        }
    }

    /**
     * A null listener throws at the !! before anything is stored.
     */
    fun setOnPreparedListener(mOnPreparedListener: OnPreparedListener?) {
        preparedListeners.add(mOnPreparedListener!!)
        if (mMediaPlayer != null) {
            // 准备完成时通知所有已注册的监听
            mMediaPlayer!!.setOnPreparedListener { mp ->
                val size = preparedListeners!!.size
                if (preparedListeners!!.size > 0) {
                    for (i in 0 until size) {
                        preparedListeners!!.get(i).onPrepared(mp)
                    }
                }
            }
        }
    }
}
