package com.solvalin.unzip.tools.zip

import java.io.File
import java.io.IOException

/**
 * Copies files and folders into a folder, each under its own name; what is already there is
 * replaced. A failure is logged and the copy goes on.
 */
object FileOperator {

    /** Copies the folder at oldPath, with everything in it, into the folder newPath. */
    fun copyFolder(oldPath: String, newPath: String?) {
        val src = File(oldPath)
        src.copyRecursively(File(newPath, src.name), true) { _, e ->
            e.printStackTrace()
            OnErrorAction.SKIP
        }
    }

    /** Copies the file at oldPath into the folder newPath. */
    fun copyFile(oldPath: String, newPath: String?) {
        val src = File(oldPath)
        try {
            src.copyTo(File(newPath, src.name), true)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
