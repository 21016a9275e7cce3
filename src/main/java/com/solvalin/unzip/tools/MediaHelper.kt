/*
 * Runs MediaStore queries in background coroutines and collects audio, video and file entries
 * (video containers, archives, APKs and documents) as MediaInfo objects in shared lists. Some
 * scans can be limited to paths that start with a given prefix. Each companion function forwards
 * to one hidden instance. Every scan queries a content URI with a projection, an optional LIKE
 * selection and a newest-first order, and turns the accepted cursor rows into a local list. On the
 * main thread it then clears the matching shared list, copies the rows in and calls the callback
 * with whether the list ended up empty. Three job fields decide which scans cancel each other.
 */
package com.solvalin.unzip.tools

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import com.solvalin.unzip.bean.MediaInfo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * 多媒体内容提供者,使用MediaStore扫描设备中的音频视频内容
 */
@SuppressLint("InlinedApi")
class MediaHelper {
    /**
     * Written only by scanAudios and scanAudiosByPath, always on the main thread, as a clear
     * followed by addAll. A reader on the main thread therefore sees either the old result or the
     * complete new one, never a half-filled list.
     */
    private val audioList = ArrayList<MediaInfo>()
    /**
     * Written by scanVideos, scanVideosByPath and scanVideo, each time cleared and refilled on the
     * main thread, so the contents come from whichever of them finished last.
     */
    private val videoList = ArrayList<MediaInfo>()
    /**
     * filesList is replaced by the media-file, zip, APK and document scans. It holds the result
     * of whichever scan finished last, and cancelling one job does not cancel the others.
     */
    private val filesList = ArrayList<MediaInfo>()
    private val filesList2 = ArrayList<MediaInfo>()

    /**
     * Shared by both audio scans, all three video scans and scanFiles. Starting any of them
     * cancels whichever is still pending. For example, calling scanVideoStore right after
     * scanAudioStore can mean the audio callback never runs and audioList keeps its old contents.
     */
    private var scanJob: Job? = null
    /**
     * Shared only by the two scanFilesZip overloads, so a path-limited zip scan and a full zip
     * scan replace each other.
     */
    private var scanZipJob: Job? = null
    /**
     * Shared by scanApkFilesPath and scanDocuments, so starting a document scan cancels a pending
     * APK scan and the other way round.
     */
    private var scanFileJob: Job? = null



    /**
     * Static entry points. Each one forwards to the single instance below, so callers in different
     * places share the same jobs and lists. A MediaHelper created elsewhere with its own
     * constructor call would have separate lists that these getters never return.
     */
    companion object {
        private val instance = MediaHelper()

        /**
         * The scans read columns through getColumnIndex by name, so the order of entries here does
         * not matter. Each column a scan reads must still be listed here.
         */
        private val videoProjection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DURATION
        )

        /**
         * This projection has no _ID column, which is why every file scan passes the constant 1 as
         * the first MediaInfo argument instead of a row id. Every file entry therefore carries the
         * same value there.
         */
        private val fileProjection = arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.DATE_MODIFIED
        )
        /**
         * Shares the DATA, DISPLAY_NAME, SIZE, DATE_MODIFIED and DURATION columns with the video
         * projection, so the audio and video row-to-MediaInfo mapping has the same shape.
         */
        private val audioProjection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.IS_MUSIC,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.DURATION
        )

        /**
         * These return the live list held by the single instance, not a copy. Each scan fills a
         * list of its own and hands it over here on the main thread, just before its callback.
         */
        val audioList get() = instance.audioList
        val videoList get() = instance.videoList
        val filesList get() = instance.filesList
        val filesList2 get() = instance.filesList2



        fun scanAudioStore(context: Context,callback: (Boolean) -> Unit) {
            instance.scanAudios(context,callback)
        }


        fun scanVideoStore(context: Context,callback: (Boolean) -> Unit) {
            instance.scanVideos(context,callback)
        }



        /**
         * Runs the video-extension scan over the Files table. It shares scanJob with the audio and
         * video scans, so calling it cancels a pending one of those.
         */
        fun scanFilesStore(context: Context,callback: (Boolean) -> Unit) {
            instance.scanFiles(context,callback)
        }

        /**
         * Full-volume archive scan. The overload below limits the results to a path prefix.
         */
        fun scanFilesZip(context: Context,callback: (Boolean) -> Unit) {
            instance.scanFilesZip(context,callback)
        }

        fun scanFilesZip(context: Context, path: String,callback: (Boolean) -> Unit) {
            instance.scanFilesZip( context,path,callback)
        }

        /**
         * Runs scanApkFilesPath, which writes into filesList like the other file scans.
         */
        fun scanFilesApk(context: Context,callback: (Boolean) -> Unit) {
            instance.scanApkFilesPath(context,callback)
        }

        /**
         * Despite its name, this runs the document-extension scan (scanDocuments) and not a
         * path-limited scan.
         */
        fun scanFilesStorePath(context: Context,callback: (Boolean) -> Unit) {
            instance.scanDocuments(context,callback)
        }

        /**
         * Writes into audioList, so its result replaces that of any earlier full audio scan.
         */
        fun scanAudioStoreByPath(context: Context, path: String, callback: (Boolean) -> Unit) {
            instance.scanAudiosByPath(context,path,callback)
        }

        fun scanVideoStoreByPath(context: Context, path: String, callback: (Boolean) -> Unit) {
            instance.scanVideosByPath(context,path,callback)
        }
    }

    /**
     * 按路径扫描音频文件
     */
    fun scanAudiosByPath(context: Context, path: String, callback: (empty: Boolean) -> Unit) {
        // Any earlier scan on scanJob is cancelled, so only this one hands its list to audioList.
        scanJob?.cancel()
        // GlobalScope uses the default background dispatcher, so the blocking query and the cursor
        // loop stay off the main thread. The job is not tied to any lifecycle and keeps the given
        // context until it finishes.
        scanJob = GlobalScope.launch {
            val found = ArrayList<MediaInfo>()
            // A plain prefix match. With path "/sdcard/Music", both "/sdcard/Music/a.mp3" and
            // "/sdcard/Music2/b.mp3" match, and so do files in any subfolder. A % or _ inside path
            // is read as a LIKE wildcard.
            val cursor = context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                audioProjection,
                "_data like ?",
                arrayOf("$path%"),
                MediaStore.Audio.Media.DATE_MODIFIED + " DESC"
            )
            // If the resolver returns null, the loop is skipped, found stays empty, and the
            // callback later receives true.
            cursor?.apply {
                val cIdColumn = getColumnIndex(MediaStore.Audio.Media._ID)
                val cDurationColumn = getColumnIndex(MediaStore.Audio.Media.DURATION)
                val cDateColumn = getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
                val cPathColumn = getColumnIndex(MediaStore.Audio.Media.DATA)
                val cNameCol = getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
                val cSizeCol = getColumnIndex(MediaStore.Audio.Media.SIZE)

                while (moveToNext()) {
                    // DURATION is in milliseconds, so an 800 ms clip is dropped and a 1500 ms
                    // track is kept. Rows with a size of 0 are dropped too.
                    if (getLong(cDurationColumn) > 1000 && getLong(cSizeCol) > 0) {
                        found.add(
                            MediaInfo(
                                getLong(cIdColumn),
                                getString(cPathColumn),
                                getLong(cDateColumn),
                                getLong(cSizeCol),
                                getLong(cDurationColumn),
                                getString(cNameCol),
                                false,
                                false
                            )
                        )
                    }
                }
                // The cursor is closed before the coroutine moves to the main thread, so it is
                // never held across the handover.
                close()
            }
            // withContext checks for cancellation, so a job cancelled by a newer scan before this
            // point throws here. It then skips the handover and its callback, which leaves the
            // newer scan's result in place.
            withContext(Dispatchers.Main) {
                audioList.clear()
                audioList.addAll(found)
                // The argument means "empty": true when no row passed the filters or the query
                // returned null, false when at least one entry was copied in.
                callback(audioList.isEmpty())
            }
        }
    }


    /**
     * 扫描音频文件内容提供者
     */
    fun scanAudios(context: Context, callback: (empty: Boolean) -> Unit) {
        scanJob?.cancel()
        // Same flow as scanAudiosByPath, but over the whole external audio table with no
        // selection.
        scanJob = GlobalScope.launch {
            val found = ArrayList<MediaInfo>()
            val cursor = context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                audioProjection,
                null,
                null,
                MediaStore.Audio.Media.DATE_MODIFIED + " DESC"
            )
            cursor?.apply {
                val cIdColumn = getColumnIndex(MediaStore.Audio.Media._ID)
                val cDurationColumn = getColumnIndex(MediaStore.Audio.Media.DURATION)
                val cDateColumn = getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED)
                val cPathColumn = getColumnIndex(MediaStore.Audio.Media.DATA)
                val cNameCol = getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)
                val cSizeCol = getColumnIndex(MediaStore.Audio.Media.SIZE)

                while (moveToNext()) {
                    // Beyond the duration and size rules, this full scan also drops rows without a
                    // display name. The path-limited audio scan does not do this.
                    if (getLong(cDurationColumn) > 1000 && getLong(cSizeCol) > 0 &&
                            getString(cNameCol) != null) {
                        found.add(
                            MediaInfo(
                                getLong(cIdColumn),
                                getString(cPathColumn),
                                getLong(cDateColumn),
                                getLong(cSizeCol),
                                getLong(cDurationColumn),
                                getString(cNameCol),
                                false,
                                false
                            )
                        )
                    }
                }
                close()
            }
            withContext(Dispatchers.Main) {
                audioList.clear()
                audioList.addAll(found)
                callback(audioList.isEmpty())
            }
        }
    }

    fun scanVideosByPath(context: Context,path: String,callback: (empty: Boolean) -> Unit) {
        scanJob?.cancel()
        // Unlike scanVideos, this path-limited scan applies no duration or size filter and no name
        // fallback. Every row under the prefix is kept, zero-length ones included.
        scanJob = GlobalScope.launch {
            val found = ArrayList<MediaInfo>()
            // Same prefix matching as the path-limited audio scan: subfolders and sibling folders
            // whose names begin with the same text also match.
            val cursor = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                videoProjection,
                "_data like ?",
                       arrayOf("$path%"),
                MediaStore.Video.Media.DATE_MODIFIED + " DESC"
            )

            cursor?.apply {
                val cIdColumn = getColumnIndex(MediaStore.Video.Media._ID)
                val cDurationColumn = getColumnIndex(MediaStore.Video.Media.DURATION)
                val cDateColumn = getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)
                val cPathColumn = getColumnIndex(MediaStore.Video.Media.DATA)
                val cNameCol = getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                val cSizeCol = getColumnIndex(MediaStore.Video.Media.SIZE)

                while (moveToNext()) {
                        found.add(
                            MediaInfo(
                                getLong(cIdColumn),
                                getString(cPathColumn),
                                getLong(cDateColumn),
                                getLong(cSizeCol),
                                getLong(cDurationColumn),
                                getString(cNameCol),
                                false,
                                false
                            )
                        )

                }
                close()
            }

            withContext(Dispatchers.Main) {
                videoList.clear()
                videoList.addAll(found)
                callback(videoList.isEmpty())
            }
        }
    }
    /**
     * 扫描视频文件内容提供者
     */
    fun scanVideos(context: Context,callback: (empty: Boolean) -> Unit) {
        scanJob?.cancel()
        // Covers the whole external video table, newest DATE_MODIFIED first.
        scanJob = GlobalScope.launch {
            val found = ArrayList<MediaInfo>()
            val cursor = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                videoProjection,
                null,
                null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC"
            )
            cursor?.apply {
                val cIdColumn = getColumnIndex(MediaStore.Video.Media._ID)
                val cDurationColumn = getColumnIndex(MediaStore.Video.Media.DURATION)
                val cDateColumn = getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)
                val cPathColumn = getColumnIndex(MediaStore.Video.Media.DATA)
                val cNameCol = getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                val cSizeCol = getColumnIndex(MediaStore.Video.Media.SIZE)

                while (moveToNext()) {
                    // Any positive duration is accepted here, unlike the 1000 ms minimum of the
                    // audio scans. A 500 ms video with a positive size is kept.
                    if (getLong(cDurationColumn) > 0 && getLong(cSizeCol) > 0) {
                        var name = getString(cNameCol)
                        // 没有显示名时从路径中取文件名
                        if (name == null){
                            // When DISPLAY_NAME is null, the name comes from FilesTool applied to
                            // the DATA path. Without this step the entry would be stored with a
                            // null name.
                            name = FilesTool.getFileNameWithExtension(getString(cPathColumn)).toString()
                        }
                        found.add(
                            MediaInfo(
                                getLong(cIdColumn),
                                getString(cPathColumn),
                                getLong(cDateColumn),
                                getLong(cSizeCol),
                                getLong(cDurationColumn),
                                name,
                                false,
                                false
                            )
                        )
                    }
                }
                close()
            }

            withContext(Dispatchers.Main) {
                videoList.clear()
                videoList.addAll(found)
                callback(videoList.isEmpty())
            }
        }
    }

    /**
     * 扫描视频文件内容提供者
     */
    fun scanVideo(context: Context,callback: (empty: Boolean) -> Unit) {
        // Matches scanVideos except that it has no fallback for a missing display name, so a row
        // with a null DISPLAY_NAME is stored with a null name. It also shares scanJob and
        // videoList with the other video scans.
        scanJob?.cancel()
        scanJob = GlobalScope.launch {
            val found = ArrayList<MediaInfo>()
            val cursor = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                videoProjection,
                null,
                null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC"
            )
            cursor?.apply {
                val cIdColumn = getColumnIndex(MediaStore.Video.Media._ID)
                val cDurationColumn = getColumnIndex(MediaStore.Video.Media.DURATION)
                val cDateColumn = getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)
                val cPathColumn = getColumnIndex(MediaStore.Video.Media.DATA)
                val cNameCol = getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                val cSizeCol = getColumnIndex(MediaStore.Video.Media.SIZE)

                while (moveToNext()) {
                    if (getLong(cDurationColumn) > 0 && getLong(cSizeCol) > 0) {
                        found.add(
                            MediaInfo(
                                getLong(cIdColumn),
                                getString(cPathColumn),
                                getLong(cDateColumn),
                                getLong(cSizeCol),
                                getLong(cDurationColumn),
                                getString(cNameCol),
                                false,
                                false
                            )
                        )
                    }
                }
                close()
            }

            withContext(Dispatchers.Main) {
                videoList.clear()
                videoList.addAll(found)
                callback(videoList.isEmpty())
            }
        }
    }

    /**
     * 扫描手机文件
     */
    fun scanFiles(context: Context,callback: (empty: Boolean) -> Unit) {
        // This cancels scanJob, so a media-file scan also cancels a pending audio or video scan,
        // and the reverse holds as well.
        scanJob?.cancel()

        // SQLite LIKE ignores ASCII case by default, so "MOVIE.MP4" matches '%.mp4'. Each pattern
        // only matches at the end of the path, so "a.mp4.part" is not matched.
        val selection = "(_data LIKE '%.mp4' or " +
                "_data LIKE '%.ts' or " +
                "_data LIKE '%.wmv' or " +
                "_data LIKE '%.mkv' or " +
                "_data LIKE '%.mov' or " +
                "_data LIKE '%.flv' or " +
                "_data LIKE '%.amv' or " +
                "_data LIKE '%.avi')"

        scanJob = GlobalScope.launch {
            val found = ArrayList<MediaInfo>()
            // The Files URI for the external volume covers every indexed file type, not just audio
            // or video. The extension selection alone decides which rows come back.
            val cursor: Cursor? = context.contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                fileProjection,
                selection,
                null,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
            )
            cursor?.run {
                // getColumnIndexOrThrow is used here, so a column missing from the projection
                // fails at once instead of returning -1.
                val dateColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val pathColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val titleColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)
                val sizeColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                val durationColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)
                while (moveToNext()) {
                    val path = getString(pathColumn)
                    // Entries the app cannot read are skipped, even though the MediaStore row
                    // exists.
                    // Only this scan requires a positive size. The zip, APK and document scans
                    // also keep zero-byte files.
                    if (File(path).canRead() && getLong(sizeColumn) > 0) {
                        // The display name is the TITLE column, a dot, and whatever
                        // FilesTool.getFormatName returns for the path. For a title of "clip", the
                        // name is "clip." followed by that result.
                        found.add(
                            MediaInfo(
                                1,
                                getString(pathColumn),
                                getLong(dateColumn),
                                getLong(sizeColumn),
                                getLong(durationColumn),
                                "${getString(titleColumn)}.${FilesTool.getFormatName(getString(pathColumn))}",
                                false,
                                false
                            )
                        )
                    }
                }
                close()
            }

            // Only the media-file result is copied in here. A zip, APK or document scan finishing
            // later replaces it in the same list.
            withContext(Dispatchers.Main) {
                filesList.clear()
                filesList.addAll(found)
                callback(filesList.isEmpty())
            }
        }
    }

    /**
     * 扫描ZIP文件
     */
    fun scanFilesZip(context: Context,callback: (empty: Boolean) -> Unit) {
        scanZipJob?.cancel()

        // Matches paths ending in .zip, .7z or .tar in any letter case. Compound names such as
        // ".tar.gz" end in ".gz" and are not matched.
        val selection = "(_data LIKE '%.zip' or " +
                "_data LIKE '%.7z' or " +
                "_data LIKE '%.tar')"

        scanZipJob = GlobalScope.launch {
            // This cancels only an earlier zip scan. A media-file, APK or document scan running on
            // its own job fills its own list, so neither scan's rows reach the other's callback.
            val found = ArrayList<MediaInfo>()
            val cursor: Cursor? = context.contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                fileProjection,
                selection,
                null,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
            )
            cursor?.run {
                val dateColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val pathColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val titleColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)
                val sizeColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                val durationColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)
                while (moveToNext()) {
                    val path = getString(pathColumn)
                    // Archive rows are kept whenever the file is readable, including zero-byte
                    // files, since no size check is made.
                    if (File(path).canRead()) {
                        found.add(
                            MediaInfo(
                                1,
                                getString(pathColumn),
                                getLong(dateColumn),
                                getLong(sizeColumn),
                                getLong(durationColumn),
                                "${getString(titleColumn)}.${FilesTool.getFormatName(getString(pathColumn))}",
                                false,
                                false
                            )
                        )
                    }
                }
                close()
            }

            // The callback's argument reflects only this scan's archive rows, because the list is
            // cleared and refilled right before the callback on the same thread.
            withContext(Dispatchers.Main) {
                filesList.clear()
                filesList.addAll(found)
                callback(
                    filesList.isEmpty()
                )

            }
        }
    }

    /**
     * 按路径扫描ZIP文件
     */
    fun scanFilesZip(context: Context, path: String,callback: (empty: Boolean) -> Unit) {
        // Cancels only a pending archive scan. It does not cancel an APK or document scan, which
        // can still overwrite filesList afterwards.
        scanZipJob?.cancel()

        // Placeholders are used here instead of literal patterns, so the prefix is passed as bound
        // arguments and not joined into the SQL text.
        val selection = "(_data LIKE ? or " +
                "_data LIKE ? or " +
                "_data LIKE ?)"
        // With path "/sdcard/Download", the first argument becomes "/sdcard/Download%.zip". That
        // matches "/sdcard/Download/x.zip" and also "/sdcard/Download/sub/y.zip", since % spans
        // any characters, slashes included.
        val selectionArgs = arrayOf("$path%.zip", "$path%.7z", "$path%.tar")

        scanZipJob = GlobalScope.launch {
            val found = ArrayList<MediaInfo>()
            val cursor: Cursor? = context.contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                fileProjection,
                selection,
                selectionArgs,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
            )
            cursor?.run {
                val dateColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val pathColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val titleColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)
                val sizeColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                val durationColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)
                while (moveToNext()) {
                    val path = getString(pathColumn)
                    // As in the full archive scan, only readability is checked, so zero-byte
                    // archives under the prefix are kept.
                    if (File(path).canRead()) {
                        found.add(
                            MediaInfo(
                                1,
                                getString(pathColumn),
                                getLong(dateColumn),
                                getLong(sizeColumn),
                                getLong(durationColumn),
                                "${getString(titleColumn)}.${FilesTool.getFormatName(getString(pathColumn))}",
                                false,
                                false
                            )
                        )
                    }
                }
                close()
            }

            withContext(Dispatchers.Main) {
                filesList.clear()
                filesList.addAll(found)
                callback(
                    filesList.isEmpty()
                )

            }
        }
    }

    /**
     * 扫描APK文件
     */
    fun scanApkFilesPath(context: Context,callback: (empty: Boolean) -> Unit) {
        // Cancels a pending APK or document scan, since both use scanFileJob. Archive and
        // media-file scans keep running and can still replace filesList.
        scanFileJob?.cancel()

        // Matches only names ending in ".apk" in any letter case. Split or bundled package formats
        // with other endings are not matched.
        val selection = "(_data LIKE '%.apk')"

        scanFileJob = GlobalScope.launch {
            val found = ArrayList<MediaInfo>()
            val cursor: Cursor? = context.contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                fileProjection,
                selection,
                null,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
            )
            cursor?.run {
                val dateColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val pathColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val titleColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)
                val sizeColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                val durationColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)
                while (moveToNext()) {
                    val path = getString(pathColumn)
                    // APK rows need only be readable. The size may be zero, and the duration
                    // column is passed through as stored.
                    if (File(path).canRead()) {
                        found.add(
                            MediaInfo(
                                1,
                                getString(pathColumn),
                                getLong(dateColumn),
                                getLong(sizeColumn),
                                getLong(durationColumn),
                                "${getString(titleColumn)}.${FilesTool.getFormatName(getString(pathColumn))}",
                                false,
                                false
                            )
                        )
                    }
                }
                close()
            }

            // The APK result replaces whatever filesList held, including the result of an archive
            // or media-file scan that finished earlier.
            withContext(Dispatchers.Main) {
                filesList.clear()
                filesList.addAll(found)
                callback(
                    filesList.isEmpty()
                )
            }
        }
    }

    /**
     * 扫描文档文件
     */
    fun scanDocuments(context: Context,callback: (empty: Boolean) -> Unit) {
        scanFileJob?.cancel()

        // Each pattern matches only at the end of the name, so '%.ppt' does not match ".pptx" and
        // '%.html' does not match ".htm". Matching ignores ASCII letter case.
        val selection = "(_data LIKE '%.xls' or " +
                "_data LIKE '%.docx' or " +
                "_data LIKE '%.doc' or " +
                "_data LIKE '%.xlsx' or " +
                "_data LIKE '%.xls' or " +
                "_data LIKE '%.pdf' or " +
                "_data LIKE '%.ppt' or " +
                "_data LIKE '%.html')"

        // Runs on the same job field as the APK scan, so the one started last wins if both are in
        // flight.
        scanFileJob = GlobalScope.launch {
            val found = ArrayList<MediaInfo>()
            val cursor: Cursor? = context.contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                fileProjection,
                selection,
                null,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
            )
            cursor?.run {
                val dateColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val pathColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val titleColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE)
                val sizeColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                val durationColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)
                while (moveToNext()) {
                    val path = getString(pathColumn)
                    // Document rows are kept whenever the file is readable, without a size check,
                    // so empty documents appear in the list.
                    if (File(path).canRead()) {
                        found.add(
                            MediaInfo(
                                1,
                                getString(pathColumn),
                                getLong(dateColumn),
                                getLong(sizeColumn),
                                getLong(durationColumn),
                                "${getString(titleColumn)}.${FilesTool.getFormatName(getString(pathColumn))}",
                                false,
                                false
                            )
                        )
                    }
                }
                close()
            }

            // As in every scan, clearing, refilling and calling back happen together on the main
            // thread, so the callback's emptiness flag matches what filesList holds when it runs.
            withContext(Dispatchers.Main) {
                filesList.clear()
                filesList.addAll(found)
                callback(
                    filesList.isEmpty()
                )
            }
        }
    }


}
