package com.solvalin.unzip.tools

import android.content.Context
import android.net.Uri

object FileUriUtils {

    /**
     * The file path of a Uri that FilesTool hands out (a MediaStore row or a file Uri); "" when
     * it has none, e.g. when the insert that made it failed.
     */
    fun getByUri(context: Context, uri: Uri?): String = FilesTool.getPathFromUri(context, uri) ?: ""
}
