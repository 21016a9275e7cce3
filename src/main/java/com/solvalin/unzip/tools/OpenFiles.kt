package com.solvalin.unzip.tools

import android.content.Context
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File

object OpenFiles {

    /**
     * A VIEW intent for the file at [path], typed by its extension (any type when unknown),
     * shared through this app's FileProvider (authority packageName + ".fileprovider").
     */
    fun getFileIntent(context: Context, path: String): Intent {
        val file = File(path)
        val type = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        return Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, type)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
