package com.solvalin.unzip.tools

/** Tells audio and video files apart by the extension of their name (any case). */
object MediaFile {

    private val AUDIO = setOf(
        "mp3", "m4a", "aac", "wav", "amr", "awb", "wma", "ogg", "oga", "opus", "flac", "mid",
        "midi", "mka", "3ga", "ape"
    )
    private val VIDEO = setOf(
        "mp4", "m4v", "3gp", "3gpp", "3g2", "3gpp2", "mkv", "webm", "ts", "mpeg", "mpg", "mov",
        "avi", "wmv", "asf", "flv", "f4v", "rm", "rmvb", "vob", "amv"
    )

    fun isAudioFileType(path: String): Boolean = extension(path) in AUDIO

    fun isVideoFileType(path: String): Boolean = extension(path) in VIDEO

    private fun extension(path: String) = path.substringAfterLast('.', "").lowercase()
}
