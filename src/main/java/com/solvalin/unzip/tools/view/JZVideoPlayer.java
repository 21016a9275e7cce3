/*
 * Extends JzvdStd with helpers that call its mediaInterface directly to query playback, start,
 * seek and rewind. It also stores a speed value for callers, and it copies each progress update to
 * the bottom progress bar.
 */
package com.solvalin.unzip.tools.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class JZVideoPlayer extends JzvdStd {
    /**
     * Defaults to 1.0; within this class it is only stored and returned by the getter and setter.
     */
    public float speeding = 1.0f;

    public JZVideoPlayer(Context context) {
        super(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
    }

    /**
     * 当前视频是否正在播放
     */
    public boolean isPlay() {
        // Any exception, including a NullPointerException when mediaInterface isn't set, is
        // reported as not playing.
        try {
            return mediaInterface.isPlaying();
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * 播放
     */
    public void start() {
        mediaInterface.start();
    }

    public float getSpeeding() {
        return speeding;
    }

    public void setSpeeding(float speeding) {
        this.speeding = speeding;
    }

    /**
     * 快退
     */
    public void quick_retreat() {
        // Rewinds by 5000 ms, never past the start: at a position of 3000 ms the target is -2000,
        // so it seeks to 0.
        long currentPositionWhenPlaying = getCurrentPositionWhenPlaying() - 5000;
        if (currentPositionWhenPlaying > 0) {
            mediaInterface.seekTo(currentPositionWhenPlaying);
        } else {
            mediaInterface.seekTo(0);
        }
    }

    /**
     * 滑动到指定位置，毫秒
     */
    public void seekTo(long time) {
        mediaInterface.seekTo(time);
    }

    /**
     * 获取当前播放位置
     */
    public long currentPosition() {
        return mediaInterface.getCurrentPosition();
    }


    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Also pushes the same progress value to bottomProgressBar after the base class handles
        // it.
        bottomProgressBar.setProgress(progress);
    }

}
