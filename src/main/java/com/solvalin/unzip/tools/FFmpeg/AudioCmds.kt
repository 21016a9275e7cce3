/*
 * Builds FFmpeg argument arrays for audio jobs: joining, trimming, cutting out a middle section,
 * mixing, format and sample-rate changes, reversing, fades, volume, channel picking, silence,
 * speed, waveform images, tag editing and crossfades. Every function is self-contained. It creates
 * a fresh RxFFmpegCommandList, appends inputs, then filters and codec options, then the
 * destination path as the final argument, and returns the String array from build(). Filter graphs
 * name intermediate streams in square brackets so each stage feeds the next one. None of the
 * functions runs FFmpeg itself.
 */
package com.solvalin.unzip.tools.FFmpeg

import android.util.Log
import com.solvalin.unzip.bean.MediaInfo
import io.microshow.rxffmpeg.RxFFmpegCommandList
import java.util.ArrayList
import java.util.Locale

/**
 * Has no fields, so the functions share no state and can be called in any order.
 */
object AudioCmds {

    /**
     * 音频合并cmd
     */
    fun getAudioMergeCmd( paths: List<String>, dstPath: String): Array<String> {
        // Uses FFmpeg's concat protocol, which reads the files back to back as one byte stream
        // rather than decoding them through a filter.
        return RxFFmpegCommandList().apply {
            // For example, ["a.mp3", "b.mp3"] becomes "a.mp3|b.mp3", so the input argument is
            // "concat:a.mp3|b.mp3".
            val str = paths.joinToString(separator = "|")
            append("-i")
            append("concat:${str}")
            Log.e("getAudioMergeCmd", str)
            // Stream copy skips re-encoding, so the output keeps the inputs' codec and dstPath
            // needs an extension that can hold it.
            append("-acodec")
            append("copy")
            append(dstPath)
        }.build()
    }

    /**
     * 音频裁剪cmd
     */
    fun getAudioCutCmd(
        audioPath: String?,
        startTime: Long,
        endTime: Long,
        fadeIn: Int,
        fadeOut: Int,
        volume: Float,
        step: Float,
        dstPath: String?
    ): Array<String> {
        // Gives the second, measured within the trimmed clip, at which the fade-out starts, so the
        // fade ends exactly at the clip's end. For example, startTime 2000, endTime 12000 and
        // fadeOut 3 give 10.0 − 3 = 7.0.
        val end = (endTime - startTime) / 1000.0 - fadeOut
        var filterComplex = ""
        // The four branches cover every zero/non-zero pairing of the fades. A zero fade drops its
        // afade stage and the labels shift, so the last stage always feeds atempo. The unlabelled
        // atempo output becomes the graph's output.
        if (fadeIn != 0 && fadeOut != 0) {
            // asetpts=PTS-STARTPTS restarts the trimmed clip at time 0, so afade's ss=0 and st=end
            // are measured from the cut rather than the original timeline. The fades run before
            // atempo, so their lengths are in unscaled seconds: with step 2, a 3-second fade lasts
            // 1.5 seconds in the result.
            filterComplex =
                "[0:a]atrim=${startTime}ms:${endTime}ms,asetpts=PTS-STARTPTS[aud1];[aud1]volume=$volume[aud2];[aud2]afade=t=in:ss=0:d=$fadeIn[aud3];[aud3]afade=t=out:st=$end:d=$fadeOut[aud4];[aud4]atempo=$step"
        } else if (fadeIn != 0 && fadeOut == 0) {
            filterComplex =
                "[0:a]atrim=${startTime}ms:${endTime}ms,asetpts=PTS-STARTPTS[aud1];[aud1]volume=$volume[aud2];[aud2]afade=t=in:ss=0:d=$fadeIn[aud3];[aud3]atempo=$step"
        } else if (fadeIn == 0 && fadeOut != 0) {
            filterComplex =
                "[0:a]atrim=${startTime}ms:${endTime}ms,asetpts=PTS-STARTPTS[aud1];[aud1]volume=$volume[aud2];[aud2]afade=t=out:st=$end:d=$fadeOut[aud3];[aud3]atempo=$step"
        } else if (fadeIn == 0 && fadeOut == 0) {
            filterComplex =
                "[0:a]atrim=${startTime}ms:${endTime}ms,asetpts=PTS-STARTPTS[aud1];[aud1]volume=$volume[aud2];[aud2]atempo=$step"
        }
        // -vn leaves any video or cover-art stream out of the output.
        return RxFFmpegCommandList().apply {
            append("-i")
            append(audioPath)
            append("-filter_complex")
            append(filterComplex)
            append("-vn")
            append("-preset")
            append("superfast")
            append(dstPath)
        }.build()
    }

    /**
     * 音频中间截取cmd
     */
    fun getAudioMidCmd(
        audioPath: String?,
        startTime: Long,
        endTime: Long,
        duration: Long,
        fadeIn: Int,
        fadeOut: Int,
        volume: Float,
        step: Float,
        dstPath: String?
    ): Array<String> {
        // This is the length of the joined result minus the fade-out. For example, duration 60000,
        // startTime 10000, endTime 20000 and fadeOut 2 give (60000 − 20000 + 10000) / 1000 − 2 =
        // 48.0.
        val end = (duration - endTime + startTime) / 1000.0 - fadeOut
        var filterComplex = ""
        if (fadeIn != 0 && fadeOut != 0) {
            // Keeps 0..startTime and endTime..duration and joins them with concat, which removes
            // the span between them. The volume, fades and tempo then apply to the joined audio.
            filterComplex =
                "[0:a]atrim=0ms:${startTime}ms,asetpts=PTS-STARTPTS[a0];[1:a]atrim=${endTime}ms:${duration}ms,asetpts=PTS-STARTPTS[a1];[a0][a1]concat=n=2:v=0:a=1[a2];[a2]volume=$volume[a3];[a3]afade=t=in:ss=0:d=$fadeIn[a4];[a4]afade=t=out:st=$end:d=$fadeOut[a5];[a5]atempo=$step"
        } else if (fadeIn != 0 && fadeOut == 0) {
            filterComplex =
                "[0:a]atrim=0ms:${startTime}ms,asetpts=PTS-STARTPTS[a0];[1:a]atrim=${endTime}ms:${duration}ms,asetpts=PTS-STARTPTS[a1];[a0][a1]concat=n=2:v=0:a=1[a2];[a2]volume=$volume[a3];[a3]afade=t=in:ss=0:d=$fadeIn[a4];[a4]atempo=$step"
        } else if (fadeIn == 0 && fadeOut != 0) {
            filterComplex =
                "[0:a]atrim=0ms:${startTime}ms,asetpts=PTS-STARTPTS[a0];[1:a]atrim=${endTime}ms:${duration}ms,asetpts=PTS-STARTPTS[a1];[a0][a1]concat=n=2:v=0:a=1[a2];[a2]volume=$volume[a3];[a3]afade=t=out:st=${end}:d=$fadeOut[a4];[a4]atempo=$step"
        } else if (fadeIn == 0 && fadeOut == 0) {
            filterComplex =
                "[0:a]atrim=0ms:${startTime}ms,asetpts=PTS-STARTPTS[a0];[1:a]atrim=${endTime}ms:${duration}ms,asetpts=PTS-STARTPTS[a1];[a0][a1]concat=n=2:v=0:a=1[a2];[a2]volume=$volume[a3];[a3]atempo=$step"
        }
        // The same file is opened twice so that [0:a] and [1:a] are separate streams, each
        // consumed by its own atrim. A filter-graph input label can feed only one filter.
        return RxFFmpegCommandList().apply {
            append("-i")
            append(audioPath)
            append("-i")
            append(audioPath)
            append("-filter_complex")
            append(filterComplex)
            append("-vn")
            append("-preset")
            append("superfast")
            append(dstPath)
        }.build()
    }

    /**
     * 音频混音cmd
     */
    fun getAudioMixCmd(
        audioPath: String,
        audioBgPath: String,
        delayMs: Int,
        bgVolume: Int,
        dstPath: String
    ): Array<String> {
        // Gives one delay per channel for the first two channels. For example, 500 becomes
        // "500|500", so stereo input is shifted by half a second on both sides.
        var s = "$delayMs|$delayMs"
        // The main track is doubled in volume. The background is scaled by bgVolume/10, so 5 gives
        // 0.5. aloop with loop=-1 repeats the background without end. amix with duration=first
        // stops when the delayed main track ends.
        var c =
            "[0:a]adelay=$s[a1];[a1]volume=2[a2];[1:a]volume=${(bgVolume.toFloat()) / 10}[aud1];[aud1]aloop=loop=-1:size=2e+09[aud2];[a2][aud2]amix=inputs=2:duration=first[out]"
        return RxFFmpegCommandList().apply {
            append("-i")
            append(audioPath)
            append("-i")
            append(audioBgPath)
            append("-filter_complex")
            append(c)
            // Only the mixed [out] stream is written. It is encoded as two-channel MP3, whatever
            // the dstPath extension.
            append("-map")
            append("[out]")
            append("-acodec")
            append("libmp3lame")
            append("-ac")
            append("2")
            append("-vn")
            append("-preset")
            append("superfast")
            append(dstPath)
        }.build()
    }

    /**
     * 转换音频格式cmd
     */
    fun getAudioFormatCmd(
        audioPath: String,
        audioFormat: String,
        dstPath: String
    ): Array<String> {
        return RxFFmpegCommandList().apply {
            append("-i")
            append(audioPath)
            // The container is forced only for these three names. For any other format, FFmpeg
            // picks the muxer from the dstPath extension.
            if (audioFormat == "mp3" || audioFormat == "wav" || audioFormat == "flac") {
                append("-f")
                append(audioFormat)
            }
            // Always resamples to 16 kHz stereo at 256 kbit/s, whatever the input's own rate,
            // layout or bitrate.
            append("-ar")
            append("16000")
            append("-ac")
            append("2")
            append("-ab")
            append("256k")
            append("-vn")
            append("-preset")
            append("superfast")
            append(dstPath)
        }.build()
    }

    /**
     * 音频采样率cmd
     */
    fun getAudioHzCmd(audioPath: String, hz: String, audioFormat: String, dstPath: String): Array<String> {
        // hz is passed through unchanged as the -ar value, e.g. "44100". The codec and container
        // follow from the dstPath extension.
        return RxFFmpegCommandList().apply {
            append("-i")
            append(audioPath)
            append("-ar")
            append(hz)
            append("-vn")
            append("-preset")
            append("superfast")
            append(dstPath)
        }.build()
    }

    /**
     * 音频倒带cmd
     */
    fun getAudioReverseCmd(audioPath: String, dstPath: String): Array<String> {
        // areverse has to hold the whole decoded input in memory before it can emit the first
        // reversed sample, so memory use grows with clip length.
        return RxFFmpegCommandList().apply {
            append("-i")
            append(audioPath)
            append("-af")
            append("areverse")
            append("-vn")
            append("-preset")
            append("superfast")
            append(dstPath)
        }.build()
    }

    /**
     * 音频声音淡入淡出cmd
     */
    fun getAudioFadeCmd(
        audioPath: String,
        fadeInSeconds: Int,
        fadeOutSeconds: Int,
        endTime: Int,
        dstPath: String
    ) :Array<String>{
        // endTime is where the fade-out starts, not where the clip ends. For example, fadeIn 2,
        // endTime 28 and fadeOut 3 give "afade=t=in:ss=0:d=2,afade=t=out:st=28:d=3 ". To end the
        // fade at the last sample, the caller passes the clip length minus fadeOutSeconds.
        val formatter = "afade=t=in:ss=0:d=%d,afade=t=out:st=%d:d=%d "
        // Locale.US keeps the %d numbers in ASCII digits whatever the device locale, so FFmpeg can
        // parse them.
        val filter = java.lang.String.format(Locale.US, formatter, fadeInSeconds, endTime, fadeOutSeconds)
        return RxFFmpegCommandList().apply {
            append("-i")
            append(audioPath)
            append("-af")
            append(filter)
            append("-vn")
            append("-preset")
            append("superfast")
            append(dstPath)
        }.build()
    }

    /**
     * 音频音量调整cmd
     */
    fun getAudioVolumeCmd(audioPath: String, volumeDb: Int, dstPath: String): Array<String> {
        // Adjusts the gain in decibels. For example, -6 gives "volume=-6dB", roughly halving the
        // amplitude, and a positive value boosts it.
        val cmd = "volume=${volumeDb}dB"
        return RxFFmpegCommandList().apply {
            append("-i")
            append(audioPath)
            append("-af")
            append(cmd)
            append("-vn")
            append("-preset")
            append("superfast")
            append(dstPath)
        }.build()
    }

    /**
     * 音频分轨cmd
     */
    fun getAudioTrackCmd(audioPath: String, track: Int, dstPath: String): Array<String> {
        return RxFFmpegCommandList().apply {
            append("-i")
            append(audioPath)
            // Track 0 keeps only the first channel, 2 keeps only the second, and 1 forces a
            // two-channel output. Any other value adds no channel option, so the input layout
            // passes through.
            if(track == 0){
                // The three numbers are input file index, stream index and channel index, so
                // "0.0.0" is channel 0 of the first stream of the first input.
                append("-map_channel")
                append("0.0.0")
            }
            if(track == 1){
                append("-ac")
                append("2")
            }
            if(track == 2){
                append("-map_channel")
                append("0.0.1")
            }
            append("-vn")
            append("-preset")
            append("superfast")
            append(dstPath)
        }.build()
    }

    /**
     * 音频生成空白cmd
     */
    fun getAudioBlankCmd(seconds: Int,dstPath: String): Array<String> {
        // -t appears before -i, so it limits the silent anullsrc input to that many seconds.
        return RxFFmpegCommandList().apply {
            // The lavfi format makes FFmpeg read "anullsrc" as a filter source that generates
            // silence, not as a file name.
            append("-f")
            append("lavfi")
            append("-t")
            append("$seconds")
            append("-i")
            append("anullsrc")
            append("-preset")
            append("superfast")
            append(dstPath)
        }.build()
    }

    //step（atempo）音频倍速
    fun getAudioStepCmd(audioPath: String, step: Float,dstPath: String) :Array<String>{
        // atempo changes the speed without shifting the pitch. For example, step 1.5 plays 1.5
        // times faster, so a 30-second clip becomes 20 seconds.
        val cmd = "atempo=$step"
        return RxFFmpegCommandList().apply {
            append("-i")
            append(audioPath)
            append("-filter:a")
            append(cmd)
            append("-vn")
            append("-preset")
            append("superfast")
            append(dstPath)
        }.build()
    }

    /**
     * 音频变单声道cmd
     */
    fun getBanZAudioCmd(audioPath: String, dstPath: String): Array<String> {
        return RxFFmpegCommandList().apply {
            append("-i")
            append(audioPath)
            append("-af")
            // Keeps the left channel and inverts the right one. When -ac 1 then averages them,
            // sound identical on both sides cancels out, and only the difference between the
            // channels remains.
            append("pan=stereo|c0=c0|c1=-1*c1")
            append("-ac")
            append("1")
            append(dstPath)
        }.build()
    }

    /**
     * 生成音频波形图cmd
     */
    fun getAudioWaveformCmd(audioPath: String, dstPath: String): Array<String> {
        return RxFFmpegCommandList().apply {
            append("-i")
            append(audioPath)
            append("-filter_complex")
            // compand evens out the loudness so quiet passages still show in the picture.
            // showwavespic then draws the whole stream as a single 800×180 image in the given
            // colour.
            append("compand,showwavespic=s=800x180:colors=#32b0fa")
            // Only one video frame is written, so dstPath receives a single still image.
            append("-frames:v")
            append("1")
            append(dstPath)
        }.build()
    }

    //视频添加音频
    fun getVideoBgAudioCmd(
        srcVideo: String?,
        srcAudio: String?,
        mVideoVolumeFloat:Float,
        mAudioVolumeFloat:Float,
        destPath: String?
    ) : Array<String>{
        // Scales the video's own audio and the added audio separately, then mixes them.
        // duration=first makes the mix last as long as the video's soundtrack. [0:a] requires the
        // video to already contain an audio stream.
        val cmd = "[0:a]volume=$mVideoVolumeFloat[aud1];[1:a]volume=$mAudioVolumeFloat[aud2];[aud1][aud2]amix=inputs=2:duration=first[aud3]"
        return RxFFmpegCommandList().apply {
            append("-i")
            append(srcVideo)
            append("-i")
            append(srcAudio)
            append("-filter_complex")
            append(cmd)
            // Two -map options select the mixed audio and the first video stream. -c:v copy keeps
            // the video bytes without re-encoding.
            append("-map")
            append("[aud3]")
            append("-ac")
            append("2")
            append("-c:v")
            append("copy")
            append("-map")
            append("0:v:0")
            append(destPath)
        }.build()
    }

    /**
     * 音频信息编辑cmd
     */
    fun getAudioEditorCmd(
        mAudioPath: String?, mImagePath: String?, title: String?, artist: String?,
        album: String?, genre: String?, composer: String?,
        date: String?, tracknumber: String?, discnumber: String?, outputpath: String?
    ): Array<String> {
        return RxFFmpegCommandList().apply {
            append("-i")
            append(mAudioPath)
            // With a cover image, the first stream of each input is mapped and stream-copied.
            // ID3v2.3 tags are requested, which is the tag version that carries the picture in MP3
            // files. Without an image, no -map is given and FFmpeg picks the streams by default.
            if (!mImagePath.isNullOrBlank()) {
                append("-i")
                append(mImagePath)
                append("-c")
                append("copy")
                append("-map")
                append("0:0")
                append("-map")
                append("1:0")
                append("-id3v2_version")
                append("3")
            }
            // The !! operator throws NullPointerException when its value is null, so title through
            // discnumber must never be null, though they may be empty or blank. Blank values
            // simply skip their tag.
            if (!title!!.isNullOrBlank()) {
                append("-metadata")
                append("title=$title")
            }
            if (!artist!!.isNullOrBlank()) {
                append("-metadata")
                append("artist=$artist")
            }
            if (!album!!.isNullOrBlank()) {
                append("-metadata")
                append("album=$album")
            }
            if (!genre!!.isNullOrBlank()) {
                append("-metadata")
                append("genre=$genre")
            }
            if (!composer!!.isNullOrBlank()) {
                append("-metadata")
                append("composer=$composer")
            }
            if (!date!!.isNullOrBlank()) {
                append("-metadata")
                append("date=$date")
            }
            // A missing track number is never left out. A blank value writes track=1 instead.
            if (!tracknumber!!.isNullOrBlank()) {
                append("-metadata")
                append("track=$tracknumber")
            } else {
                append("-metadata")
                append("track=1")
            }

            if (!discnumber!!.isNullOrBlank()) {
                append("-metadata")
                append("disc=$discnumber")
            }
            append("-preset")
            append("superfast")
            append(outputpath)
        }.build()
    }

    /**
     * 音频循环添加cmd
     */
    fun getAudioMixLongLoop(
        mAudioPathLong: String?,
        startTimeLong: Int?,
        durationLong: Int?,
        volumeLong: Double?,
        mAudioPathShort: String?,
        startTimeShort: Int?,
        durationShort: Int?,
        volumeShort: Double?,
        outPutPath: String?
    ): Array<String> {
        // The atrim values carry no unit, so they are seconds, and the second value is atrim's end
        // position. The trimmed short clip is looped endlessly and mixed under the long one.
        // duration=first cuts the result at the end of the trimmed long clip.
        val filterComplex =
            "[0:a]atrim=${startTimeLong}:${durationLong},asetpts=PTS-STARTPTS[aud" + 1 + "];[1:a]atrim=${startTimeShort}:${durationShort},asetpts=PTS-STARTPTS[aud" + 2 + "];[aud" + "1" + "]volume=$volumeLong[a" + "0" + "];[aud" + 2 + "]volume=$volumeShort[a" + "1" + "];[a" + 1 + "]aloop=loop=-1:size=2e+09[aud" + 3 + "];[a" + 0 + "][aud" + 3 + "]amix=inputs=2:duration=first[out]"
        return RxFFmpegCommandList().apply {
            append("-i")
            append(mAudioPathLong)
            append("-i")
            append(mAudioPathShort)
            append("-filter_complex")
            append(filterComplex)
            append("-map")
            append("[out]")
            append("-acodec")
            append("libmp3lame")
            append("-ac")
            append("2")
            append("-vn")
            append("-preset")
            append("superfast")
            append(outPutPath)
        }.build()
    }

    /**
     * 音频混合添加完全混合cmd
     */
    fun getAudioMixLong(
        mAudioPathLong: String?,
        startTimeLong: Int?,
        durationLong: Int?,
        volumeLong: Double?,
        mAudioPathShort: String?,
        startTimeShort: Int?,
        durationShort: Int?,
        volumeShort: Double?,
        outPutPath: String?
    ): Array<String>{
        // Unlike the looping variant, the short clip plays only once. duration=first still keeps
        // the full length of the trimmed long clip, which continues alone after the short one
        // ends.
        val filterComplex =
            "[0:a]atrim=${startTimeLong}:${durationLong},asetpts=PTS-STARTPTS[aud" + 1 + "];[1:a]atrim=${startTimeShort}:${durationShort},asetpts=PTS-STARTPTS[aud" + 2 + "];[aud" + "1" + "]volume=$volumeLong[a" + "0" + "];[aud" + 2 + "]volume=$volumeShort[a" + "1" + "];[a" + "0" + "][a" + "1" + "]amix=inputs=2:duration=first[out]"
        return RxFFmpegCommandList().apply {
            append("-i")
            append(mAudioPathLong)
            append("-i")
            append(mAudioPathShort)
            append("-filter_complex")
            append(filterComplex)
            append("-map")
            append("[out]")
            append("-vn")
            append("-acodec")
            append("libmp3lame")
            append("-ac")
            append("2")
            append("-preset")
            append("superfast")
            append(outPutPath)
        }.build()

    }

    /**
     * 音频混合添加最短一致cmd
     */
    fun getAudioMixShort(
        mAudioPathLong:String?,
        startTimeLong:Int?,
        durationLong:Int?,
        volumeLong:Double?,
        mAudioPathShort: String?,
        startTimeShort:Int?,
        durationShort:Int?,
        volumeShort:Double?,
        outPutPath:String?
    ):Array<String>{
        // The same graph ends with amix duration=shortest, so the output stops as soon as either
        // trimmed clip runs out.
        val filterComplex =
            "[0:a]atrim=${startTimeLong}:${durationLong},asetpts=PTS-STARTPTS[aud" +1+"];[1:a]atrim=${startTimeShort}:${durationShort},asetpts=PTS-STARTPTS[aud"+2+"];[aud"+"1"+"]volume=$volumeLong[a"+"0"+"];[aud"+2+"]volume=$volumeShort[a"+"1"+"];[a"+"0"+"][a"+"1"+"]amix=inputs=2:duration=shortest[out]"
        return RxFFmpegCommandList().apply {
            append("-i")
            append(mAudioPathLong)
            append("-i")
            append(mAudioPathShort)
            append("-filter_complex")
            append(filterComplex)
            append("-map")
            append("[out]")
            append("-vn")
            append("-acodec")
            append("libmp3lame")
            append("-ac")
            append("2")
            append("-preset")
            append("superfast")
            append(outPutPath)
        }.build()
    }

    /**
     * 音频固定拼接fade淡入淡出cmd
     */
    fun getAudioMergeFade(mList: ArrayList<MediaInfo>?, time: Int?, outputpath:String?):Array<String>{
        return  RxFFmpegCommandList().apply {
            append("-i")
            append(mList?.get(0)?.path)
            // Handles lists of 2 to 5 items. Each further input is crossfaded onto the running
            // result through labels [a01], [a02] and so on. Every join overlaps by `time` seconds
            // with triangular curves, so the output is shorter than the sum: three 30-second files
            // with time 2 give 90 − 2×2 = 86 seconds.
            when(mList?.size){
                2 -> {
                    append("-i")
                    append(mList[1].path)
                    append("-filter_complex")
                    append("[0:a][1:a]acrossfade=d=$time:c1=tri:c2=tri")
                }
                3 -> {
                    append("-i")
                    append(mList[1].path)
                    append("-i")
                    append(mList[2].path)
                    append("-filter_complex")
                    // asetnsamples=256 re-chunks each input into frames of 256 samples before the
                    // chained crossfades.
                    append("[0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[0a][1a]acrossfade=d=$time:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$time:c1=tri:c2=tri")
                }
                4 -> {
                    append("-i")
                    append(mList[1].path)
                    append("-i")
                    append(mList[2].path)
                    append("-i")
                    append(mList[3].path)
                    append("-filter_complex")
                    append("[0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[3:a]asetnsamples=256[3a];[0a][1a]acrossfade=d=$time:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$time:c1=tri:c2=tri[a02];[a02][3a]acrossfade=d=$time:c1=tri:c2=tri")
                }
                5 -> {
                    append("-i")
                    append(mList[1].path)
                    append("-i")
                    append(mList[2].path)
                    append("-i")
                    append(mList[3].path)
                    append("-i")
                    append(mList[4].path)
                    append("-filter_complex")
                    append("[0:a]asetnsamples=256[0a];[1:a]asetnsamples=256[1a];[2:a]asetnsamples=256[2a];[3:a]asetnsamples=256[3a];[4:a]asetnsamples=256[4a];[0a][1a]acrossfade=d=$time:c1=tri:c2=tri[a01];[a01][2a]acrossfade=d=$time:c1=tri:c2=tri[a02];[a02][3a]acrossfade=d=$time:c1=tri:c2=tri[a03];[a03][4a]acrossfade=d=$time:c1=tri:c2=tri")
                }
            }
            append("-vn")
            append("-preset")
            append("superfast")
            append(outputpath)
        }.build()
    }

    /**
     * 音频普通拼接concat cmd
     */
    fun getAudioConcat(mList: ArrayList<MediaInfo>?, outputpath:String?): Array<String> {
        return  RxFFmpegCommandList().apply {
            append("-i")
            append(mList?.get(0)?.path)
            // The number of [i:0] labels and the n value always equal the number of inputs
            // appended in the same branch. Each label takes the first stream of its input. v=0:a=1
            // asks concat for audio only, and the joined stream is mapped out as [out].
            val filterComplex = when(mList?.size){
                2 -> {
                    append("-i")
                    append(mList[1].path)
                    "[0:0][1:0]concat=n=2:v=0:a=1[out]"
                }
                3 -> {

                    append("-i")
                    append(mList[1].path)
                    append("-i")
                    append(mList[2].path)
                    "[0:0][1:0][2:0]concat=n=3:v=0:a=1[out]"
                }
                4 -> {
                    append("-i")
                    append(mList[1].path)
                    append("-i")
                    append(mList[2].path)
                    append("-i")
                    append(mList[3].path)
                    "[0:0][1:0][2:0][3:0]concat=n=4:v=0:a=1[out]"
                }
                5 -> {
                    append("-i")
                    append(mList[1].path)
                    append("-i")
                    append(mList[2].path)
                    append("-i")
                    append(mList[3].path)
                    append("-i")
                    append(mList[4].path)
                    "[0:0][1:0][2:0][3:0][4:0]concat=n=5:v=0:a=1[out]"

                }
                else -> ""
            }
            append("-filter_complex")
            append(filterComplex)
            append("-map")
            append("[out]")
            append("-preset")
            append("superfast")
            append(outputpath)
        }.build()
    }



}
