package com.solvalin.unzip.tools.FFmpeg

import io.microshow.rxffmpeg.RxFFmpegCommandList

object VideoCmds {

    /**
     * 视频码率压缩cmd
     * bitrate is an ffmpeg rate such as "2000k". bufsize is a byte count with ffmpeg's byte
     * suffix, e.g. "1234567B" (a size such as "12.34 MB" is read without its space).
     */
    fun videoBitrateZip(videoPath: String, bitrate: String, bufsize: String, dstPath: String): Array<String> {
        return RxFFmpegCommandList().apply {
            append("-i")
            append(videoPath)
            append("-b:v")
            append(bitrate)
            append("-maxrate")
            append(bitrate)
            append("-bufsize")
            append(bufsize.filterNot { it.isWhitespace() }.replace(',', '.'))
            appendCodecs(dstPath.substringAfterLast('.'))
            append(dstPath)
        }.build()
    }

    /**
     * 视频质量压缩cmd
     * crf runs from 0 (lossless) to 51 for H.264; a higher value gives a smaller file.
     */
    fun videoCrfZip(videoPath: String, crf: Int, dstPath: String): Array<String> {
        return RxFFmpegCommandList().apply {
            append("-i")
            append(videoPath)
            append("-crf")
            append("$crf")
            appendCodecs(dstPath.substringAfterLast('.'))
            append(dstPath)
        }.build()
    }

    /**
     * 图片旋转cmd
     * rotate is in degrees, clockwise when positive, a multiple of 90 (-270..270).
     */
    fun getImageRotateCmd(imagePath: String?, rotate: Int, dstPath: String): Array<String> {
        return RxFFmpegCommandList().apply {
            append("-i")
            append(imagePath)
            append("-vf")
            append(rotateFilter(rotate))
            append("-q:v")
            append("2")
            append(dstPath)
        }.build()
    }

    /**
     * 图片裁剪cmd
     * The crop is widthRatio x heightRatio of the image (fractions of its width and height),
     * its top left corner at pixel (x, y).
     */
    fun getImageCropCmd(
        imagePath: String?,
        widthRatio: Float,
        heightRatio: Float,
        x: Int,
        y: Int,
        dstPath: String
    ): Array<String> {
        return RxFFmpegCommandList().apply {
            append("-i")
            append(imagePath)
            append("-vf")
            append("crop=iw*$widthRatio:ih*$heightRatio:$x:$y")
            append("-q:v")
            append("2")
            append(dstPath)
        }.build()
    }

    /**
     * 视频时长裁剪cmd
     * Keeps startTime..endTime (milliseconds), encoded for the container that dstPath's
     * extension names.
     */
    fun getVideoTimeCutCmd(videoPath: String, startTime: Int, endTime: Int, dstPath: String): Array<String> {
        return RxFFmpegCommandList().apply {
            // -ss before -i seeks the input; with re-encoding the cut is frame exact.
            append("-ss")
            append("${startTime}ms")
            append("-i")
            append(videoPath)
            append("-t")
            append("${endTime - startTime}ms")
            appendCodecs(dstPath.substringAfterLast('.'))
            append(dstPath)
        }.build()
    }

    /**
     * 视频旋转cmd
     * rotate is in degrees, clockwise when positive, a multiple of 90 (-270..270).
     */
    fun getVideoRotateCmd(videoPath: String, rotate: Int, dstPath: String): Array<String> {
        return RxFFmpegCommandList().apply {
            append("-i")
            append(videoPath)
            append("-vf")
            append(rotateFilter(rotate))
            appendCodecs(dstPath.substringAfterLast('.'))
            append(dstPath)
        }.build()
    }

    /**
     * 视频拼接cmd (.ts clips from FFmpegHelper.mergeToVideoTsCopy)
     * The concat protocol joins the clips byte by byte and both streams are copied.
     */
    fun videoMergeCopy(tsPaths: List<String>, dstPath: String): Array<String> {
        return RxFFmpegCommandList().apply {
            append("-i")
            append("concat:" + tsPaths.joinToString(separator = "|"))
            append("-c")
            append("copy")
            append(dstPath)
        }.build()
    }

    /**
     * 视频拼接cmd (.ts clips from FFmpegHelper.mergeToVideoTs)
     * Those clips carry MPEG-TS's default mp2 audio, which is encoded to AAC here.
     */
    fun videoMerge(tsPaths: List<String>, dstPath: String): Array<String> {
        return RxFFmpegCommandList().apply {
            append("-i")
            append("concat:" + tsPaths.joinToString(separator = "|"))
            append("-c:v")
            append("copy")
            append("-c:a")
            append("aac")
            append(dstPath)
        }.build()
    }

    /**
     * 视频转格式cmd
     * format is the extension of dstPath: mp4, mkv, ts, mov, wmv, avi, flv or amv.
     */
    fun getVideoFormatCmd(videoPath: String, format: String, dstPath: String): Array<String> {
        return RxFFmpegCommandList().apply {
            append("-i")
            append(videoPath)
            appendCodecs(format)
            append(dstPath)
        }.build()
    }

    /** transpose turns by a quarter without resampling; a half turn is both flips. */
    private fun rotateFilter(rotate: Int): String = when ((rotate % 360 + 360) % 360) {
        90 -> "transpose=clock"
        180 -> "hflip,vflip"
        270 -> "transpose=cclock"
        else -> "null"
    }

    /**
     * Codecs that the container of this extension takes: H.264 (yuv420p, which every player
     * decodes) and AAC where it can.
     */
    private fun RxFFmpegCommandList.appendCodecs(format: String) {
        val codecs = when (format.lowercase()) {
            "wmv", "asf" -> listOf("-c:v", "wmv2", "-q:v", "3", "-c:a", "wmav2")
            "avi" -> listOf("-c:v", "mpeg4", "-q:v", "3", "-c:a", "libmp3lame")
            // AMV wants its own MJPEG, 25 fps, and mono 22.05 kHz ADPCM in blocks of one frame;
            // -strict -1 lets it take heights that are no multiple of 16, such as 1080.
            "amv" -> listOf(
                "-c:v", "amv", "-pix_fmt", "yuvj420p", "-r", "25", "-strict", "-1",
                "-c:a", "adpcm_ima_amv", "-ac", "1", "-ar", "22050", "-block_size", "882"
            )
            "webm" -> listOf("-c:v", "libvpx", "-c:a", "libvorbis")
            else -> listOf(
                "-c:v", "libx264", "-preset", "superfast", "-pix_fmt", "yuv420p", "-c:a", "aac"
            )
        }
        codecs.forEach { append(it) }
    }
}
