/*
 * Runs FFmpeg command lines through the RxFFmpeg library and relays their callbacks to a
 * caller-supplied FFmpegListener. executeRxJava subscribes to the library's Rx stream, while
 * executeRunCommand passes a plain IFFmpegListener, but both handle events the same way: on finish
 * the tag goes to AppTool.putTimes before the listener's onFinish, progress is forwarded only
 * inside 1..99, and errors are logged and then forwarded. mergeToVideoTs and mergeToVideoTsCopy
 * build fixed argument lists and run them with empty listeners, so their callers receive no
 * completion, progress or error signal.
 */
package com.solvalin.unzip.tools.FFmpeg

import android.util.Log

import com.solvalin.unzip.tools.AppTool

import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegInvoke.IFFmpegListener
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.util.Locale

object FFmpegHelper {

    /**
     * Callback contract for the two execute methods; the tag handling in onFinish always runs
     * before onFinish here is called.
     */
    interface FFmpegListener {
        fun onError(message: String)
        fun onFinish()
        fun onProgress(progress: Int)
        fun onCancel()
    }


    fun executeRxJava(
        tag: String,
        cmds: Array<String>?,
        onFFmpegListener: FFmpegListener
    ) {
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(cmds)
            .subscribe(object : RxFFmpegSubscriber() {
                // AppTool.putTimes(tag) runs before the caller is notified, so it is already done
                // by the time the listener reacts.
                override fun onFinish() {
                    AppTool.putTimes(tag)
                    onFFmpegListener.onFinish()
                }

                override fun onProgress(progress: Int, time: Long) {
                    // The endpoints and anything out of range are dropped: a report of 0 or 100
                    // never reaches the listener, so callers must treat onFinish as the 100%
                    // signal.
                    if (progress in 1..99) {
                        onFFmpegListener.onProgress(progress)
                    }
                }

                override fun onCancel() {
                    onFFmpegListener.onCancel()
                }

                override fun onError(message: String) {
                    Log.e("------", message)
                    onFFmpegListener.onError(message)
                }
            })
    }

    fun executeRunCommand(
        tag: String,
        cmds: Array<String>?,
        onFFmpegListener: FFmpegListener
    ) {
        RxFFmpegInvoke.getInstance()
            .runCommand(cmds, object : IFFmpegListener {
                override fun onFinish() {
                    AppTool.putTimes(tag)
                    onFFmpegListener.onFinish()
                }

                // Same 1..99 filter as the Rx variant, so the two runners report identical
                // progress.
                override fun onProgress(progress: Int, progressTime: Long) {
                    if (progress in 1..99) {
                        onFFmpegListener.onProgress(progress)
                    }
                }

                override fun onCancel() {
                    onFFmpegListener.onCancel()
                }

                override fun onError(message: String) {
                    Log.e("------", message)
                    onFFmpegListener.onError(message)
                }
            })
    }

    fun mergeToVideoTs(
        inputPath: String,
        width: Int?,
        height: Int?,
        outputUrl: String
    ) {
        // For width 1280 and height 720 this yields
        // scale=1280:720:force_original_aspect_ratio=decrease,pad=1280:720:x=(1280-iw)/2:y=(720-ih)/2:color=black,
        // which shrinks the input to fit inside the box and centres it on black bars; Locale.US
        // keeps the digits ASCII.
        val scalePadFilter = String.format(
            Locale.US,
            "scale=%d:%d:force_original_aspect_ratio=decrease,pad=%d:%d:x=(%d-iw)/2:y=(%d-ih)/2:color=black",
            width,
            height,
            width,
            height,
            width,
            height
        )

        val commandList = RxFFmpegCommandList()
        commandList.add("-i")
        commandList.add(inputPath)

        commandList.add("-vf")
        commandList.add(scalePadFilter)

        commandList.add("-vcodec")
        commandList.add("libx264")

        // h264_mp4toannexb rewrites H.264 into Annex B byte-stream form, which an MPEG-TS output
        // requires.
        commandList.add("-vbsf")
        commandList.add("h264_mp4toannexb")
        // quality
        commandList.add("-preset")
        commandList.add("superfast")

        // target video
        commandList.add(outputUrl)
        // All callbacks are empty, so failures and completion of this conversion are silently
        // ignored.
        RxFFmpegInvoke.getInstance()
            .runCommand(commandList.build(), object : IFFmpegListener {
                override fun onFinish() {}
                override fun onProgress(progress: Int, progressTime: Long) {}
                override fun onCancel() {}
                override fun onError(message: String) {}
            })
    }

    fun mergeToVideoTsCopy(
        inputPath: String,
        width: Int?,
        height: Int?,
        outputUrl: String
    ) {
        // Copies both audio and video streams without re-encoding, so only the container and
        // bitstream format change; the width and height arguments play no part in the command.
        val commandList = RxFFmpegCommandList()
        commandList.add("-i")
        commandList.add(inputPath)

        commandList.add("-acodec")
        commandList.add("copy")

        commandList.add("-vcodec")
        commandList.add("copy")

        commandList.add("-vbsf")
        commandList.add("h264_mp4toannexb")
        // quality
        commandList.add("-preset")
        commandList.add("superfast")

        // target video
        commandList.add(outputUrl)
        RxFFmpegInvoke.getInstance()
            .runCommand(commandList.build(), object : IFFmpegListener {
                override fun onFinish() {}
                override fun onProgress(progress: Int, progressTime: Long) {}
                override fun onCancel() {}
                override fun onError(message: String) {}
            })
    }
}
