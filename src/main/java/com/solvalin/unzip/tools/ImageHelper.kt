/*
 * Queries the MediaStore image table off the main thread and fills one shared list with files
 * whose size is above zero, newest first. The scan covers either files under a path prefix or all
 * external images. A single instance held by the companion owns both the list and the running scan
 * job, so the two scan methods share state: starting either one cancels whichever scan is running.
 * Results are built in a local list and copied into the shared list on the main thread. The
 * callback then receives true when nothing was found.
 */
package com.solvalin.unzip.tools

import android.content.Context
import android.provider.MediaStore
import android.util.Log
import com.solvalin.unzip.bean.MediaInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageHelper {

    /**
     * Callers read this through the companion's imageList; this class only clears and refills it
     * on the main thread, so readers there see a whole result set.
     */
    val mImageList = ArrayList<MediaInfo>()
    /**
     * Holds the latest scan from either method; cancelling it before relaunching keeps two scans
     * from racing to overwrite the list.
     */
    private var scanJob: Job? = null

    /**
     * 扫描指定目录下的所有图片
     */
    fun scanImageByPath(context: Context, path: String, callback: (Boolean) -> Unit) {
        scanJob?.cancel()
        // GlobalScope runs the query on Dispatchers.Default, away from the main thread, and the
        // job is not tied to any lifecycle.
        scanJob = GlobalScope.launch {
            // Filled on this scan's own list, which replaces imageList on the main thread just
            // before the callback; a cancelled scan never hands its list over.
            val found = ArrayList<MediaInfo>()
            // The LIKE argument turns "/sdcard/Pics" into "/sdcard/Pics%", matching every row
            // whose path begins with that text, subfolders included; a null cursor skips straight
            // to an empty result.
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                imageProjection,
                MediaStore.Images.Media.DATA + " like ?",
                arrayOf("$path%"),
                MediaStore.Images.Media.DATE_MODIFIED + " DESC"
            )?.use {
                // Indexes are looked up once before the loop; every column is in imageProjection,
                // so none is -1.
                val idCol = it.getColumnIndex(MediaStore.Images.Media._ID)
                val dataCol = it.getColumnIndex(MediaStore.Images.Media.DATA)
                val modifiedCol = it.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)
                val nameCol = it.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                val sizeCol = it.getColumnIndex(MediaStore.Images.Media.SIZE)
                while (it.moveToNext()) {
                    val size = it.getLong(sizeCol)
                    // Rows reporting a size of zero or less are dropped.
                    if (size > 0) found.add(
                        MediaInfo(
                            it.getLong(idCol),
                            it.getString(dataCol),
                            it.getLong(modifiedCol),
                            size,
                            5,
                            it.getString(nameCol),
                            false,
                            false
                        )
                    )
                }
            }
            withContext(Dispatchers.Main) {
                mImageList.clear()
                mImageList.addAll(found)
                // true means the scan found no images.
                callback(mImageList.isEmpty())
            }
        }
    }

    /**
     * 扫描整体图片
     */
    fun scanImage(context: Context, callback: (Boolean) -> Unit) {
        scanJob?.cancel()
        scanJob = GlobalScope.launch {
            val found = ArrayList<MediaInfo>()
            // Same query with no selection, so every external image is returned, most recently
            // modified first.
            context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                imageProjection,
                null,
                null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC"
            )?.use {
                val idCol = it.getColumnIndex(MediaStore.Images.Media._ID)
                val dataCol = it.getColumnIndex(MediaStore.Images.Media.DATA)
                val modifiedCol = it.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)
                val nameCol = it.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                val sizeCol = it.getColumnIndex(MediaStore.Images.Media.SIZE)
                while (it.moveToNext()) {
                    val size = it.getLong(sizeCol)
                    if (size > 0) {
                        found.add(
                            MediaInfo(
                                it.getLong(idCol),
                                it.getString(dataCol),
                                it.getLong(modifiedCol),
                                size,
                                5,
                                it.getString(nameCol),
                                false,
                                false
                            )
                        )
                        Log.i("===",it.getString(dataCol))
                    }
                }
            }
            withContext(Dispatchers.Main) {
                mImageList.clear()
                mImageList.addAll(found)
                callback(mImageList.isEmpty())
            }
        }
    }

    companion object {
        /**
         * Created eagerly and shared by every companion call, so all callers see the same list and
         * the same scan job.
         */
        private val instance = ImageHelper()
        val imageList: ArrayList<MediaInfo>
            get() = instance.mImageList

        /**
         * Delegates to the path-prefix scan.
         */
        fun scanImageStoreByPath(
            context: Context,
            path: String,
            callback: (Boolean) -> Unit
        ) {
            instance.scanImageByPath(context, path, callback)
        }

        /**
         * Despite the shared name, this overload takes no path and scans every image.
         */
        fun scanImageStoreByPath(context: Context, callback: (Boolean) -> Unit) {
            instance.scanImage(context, callback)
        }

        /**
         * Order here does not matter because both scans look columns up by name.
         */
        private val imageProjection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED
        )
    }
}
