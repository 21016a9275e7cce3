/*
 * Classifies paths by file extension and pulls the first capture group out of a regex match.
 * isAudioFile checks suffixes with endsWith, while the video and image checks compare the result
 * of getFormatName; every comparison is case-sensitive. Each check logs its boolean result.
 */
package com.solvalin.unzip.tools.FFmpeg

import android.util.Log

import java.util.regex.Pattern

object FormatManager {

    /*---------------------------
    ---   文件类型 判断   ---
    ---------------------------*/
    fun isAudioFile(path: String): Boolean {
        // The suffix is case-sensitive, so "song.MP3" is not treated as audio.
        return (path.endsWith(".mp3")
                || path.endsWith(".aac")
                || path.endsWith(".m4a")
                || path.endsWith(".wav")
                || path.endsWith(".flac"))
            .also { Log.d("--isAudioFile--", "$it") }
    }

    fun isVideoFile(path: String): Boolean {
        // getFormatName returns the raw last segment, so "clip.MP4" yields "MP4" and fails the
        // lowercase comparisons.
        return (FormatManager.getFormatName(path) == "mp4"
                || FormatManager.getFormatName(path) == "mkv"
                || FormatManager.getFormatName(path) == "ts"
                || FormatManager.getFormatName(path) == "mov")
            .also { Log.d("--isVideoFile--", "$it") }
    }

    fun isImageFile(path: String): Boolean {
        return (FormatManager.getFormatName(path) == "png"
                || FormatManager.getFormatName(path) == "jpg"
                || FormatManager.getFormatName(path) == "webp")
            .also { Log.d("--isImageFile--", "$it") }
    }

    /*---------------------
    ---   格式名 获取   ---
    ---------------------*/

    fun getFormatName(fileName: String): String {
        // Control characters and spaces are trimmed, then the text is split on every dot and the
        // last piece is taken: "a.tar.gz" gives "gz", "video." gives "", and "archive" has only
        // one piece and falls through to "".
        val fileformat = fileName.trim { it <= ' ' }.split(".").toTypedArray()
        if (fileformat.size >= 2) {     //还是得判个空，不然有可能指向空指针
            return fileformat[fileformat.size - 1]
        }
        return ""
    }


    // 使用正则表达式来匹配需要的内容
    fun findFirstGroup(text: String?, regex: String?): String? {
        val pattern = Pattern.compile(regex)// 匹配的模式
        val m = pattern.matcher(text)
        // The loop returns on the first match, so only the first occurrence counts; the regex
        // needs at least one capturing group, because group(1) throws otherwise.
        while (m.find()) {
            return m.group(1) // 代表第一个组
        }
        // No match yields an empty string, not null.
        return ""
    }
}
