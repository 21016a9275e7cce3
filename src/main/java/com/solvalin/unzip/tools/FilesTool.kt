/*
 * Stateless helpers for the app's storage: they build output paths and MediaStore entries under
 * the unzip folders, parse and resolve file paths and Uris, delete files and their MediaStore
 * rows, locate a drawn image inside an ImageView and hash a file with MD5. Every Uri builder
 * follows one path: it makes a display name, fills ContentValues, then either sets RELATIVE_PATH
 * on Android Q and later or, below Q, calls ensureFolder and sets the absolute DATA path before
 * inserting or building a Uri. No state is kept between calls; the only outside inputs are the
 * clock, the OS version and external storage.
 */
package com.solvalin.unzip.tools

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.widget.ImageView
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date

/****
 * ***
 * **** class: FilesTool文件操作工具类
 */
object FilesTool {

    /**
     * Returns an absolute path in the app-specific "Temporary_Audio" directory, named timestamp +
     * sName + sFormat, so sFormat must carry its own dot (e.g. sName "_rec", sFormat ".mp3" gives
     * "<yyyyMMdd_HHmmss>_rec.mp3"). Nothing is created on disk; two calls in the same second with
     * the same arguments yield the same path.
     */
    fun getTemporaryPath(mContext: Context, sFormat: String, sName: String): String {
        var time = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        var path = time + sName + sFormat
        var file = File(mContext.getExternalFilesDir("Temporary_Audio"), path)
        return file.absolutePath
    }


    @get:JvmName("APPPath") val APPPath: String get() = getAPPPath()
    @get:JvmName("zipPath") val zipPath: String get() = getZipPath()
    @get:JvmName("unZipPath") val unZipPath: String get() = getUnZipPath()

    /**
     * Plain path builders under the shared external storage root; they only build strings and
     * never check or create the directories.
     */
    fun getAPPPath(): String {
        return Environment.getExternalStorageDirectory().path + "/DCIM/unzip"
    }

    fun getZipPath(): String {
        return Environment.getExternalStorageDirectory().path + "/Download/unzip/Zip_List"
    }

    fun getUnZipPath(): String {
        return Environment.getExternalStorageDirectory().path + "/Download/unzip/UnZip_List"
    }

    /**
     * Same naming as getTemporaryPath but in the app-specific "Save_Audio" directory; the file
     * itself is not created.
     */
    fun getSavePath(mContext: Context, sFormat: String, sName: String): String {
        var time = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        var path = time + sName + sFormat
        var file = File(mContext.getExternalFilesDir("Save_Audio"), path)
        return file.absolutePath
    }

    /** ** get Save_audio path to Music ***/
    fun getSaveToGalleryAudioUri(context: Context, sFormat: String, sName: String): Uri? {
        // Unlike the other timestamped names, this pattern separates date and time with a space
        // rather than an underscore, so names read "<yyyyMMdd HHmmss><sName><sFormat>".
        val time = SimpleDateFormat("yyyyMMdd HHmmss").format(Date(System.currentTimeMillis()))
        val path = time + sName + sFormat
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, path)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
        // From Q on, RELATIVE_PATH tells MediaStore where to place the file. Below Q, the absolute
        // DATA path is used instead, and the folder has to exist first, hence ensureFolder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //高于29版本
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Music/unzip")
        } else {
            //低于29版本
            val filePath = "/storage/emulated/0/Music/unzip"
            ensureFolder(filePath)
            contentValues.put(
                MediaStore.MediaColumns.DATA,
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                    "/unzip/$path"
                ).absolutePath
            )
        }
        // insert returns the new row's content Uri, or null if the provider refuses it; the caller
        // is expected to write the audio data through that Uri.
        val external = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        return context.contentResolver.insert(external, contentValues)
    }

    /** ** get Save_audio path ***/
    fun getSavePath(format: String, name: String): String {
        // Builds a plain file path in Music/unzip with no MediaStore row; the folder is created
        // first so the caller can open the file directly.
        val path = "/storage/emulated/0/Music/unzip"
        ensureFolder(path)
        val time = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        val fileName = time + name + format
        // File(parent, child) joins a child starting with "/" under the parent, so this resolves
        // to <Music>/unzip/<fileName> rather than to a root path.
        val file=File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),"/unzip/$fileName")
        return file.absolutePath
    }

    /**
     * Same as getSaveToGalleryAudioUri but the display name is exactly sName + sFormat with no
     * timestamp, so the caller fully chooses the name.
     */
    fun getReNameAudioUri(context: Context, sFormat: String, sName: String): Uri? {
        val path = sName + sFormat
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, path)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //高于29版本
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Music/unzip")
        } else {
            //低于29版本
            val filePath = "/storage/emulated/0/Music/unzip"
            ensureFolder(filePath)
            contentValues.put(
                MediaStore.MediaColumns.DATA,
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                    "/unzip/$path"
                ).absolutePath
            )
        }
        val external = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        return context.contentResolver.insert(external, contentValues)
    }

    /**
     * Video counterpart of getReNameAudioUri: exact name, placed in DCIM/unzip and inserted into
     * the video collection with a wildcard video MIME type.
     */
    fun getReNameVideoUri(context: Context, sFormat: String, sName: String): Uri? {
        val path = sName + sFormat
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, path)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //高于29版本
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/unzip")
        } else {
            //低于29版本
            val filePath = "/storage/emulated/0/DCIM/unzip"
            ensureFolder(filePath)
            contentValues.put(
                MediaStore.MediaColumns.DATA,
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "/unzip/$path"
                ).absolutePath
            )
        }
        val external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        return context.contentResolver.insert(external, contentValues)
    }

    /**
     * Image counterpart of getReNameVideoUri: exact name in DCIM/unzip, inserted into the images
     * collection.
     */
    fun getReNameImageUri(context: Context, sFormat: String, sName: String): Uri? {
        val path = sName + sFormat
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, path)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //高于29版本
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/unzip")
        } else {
            //低于29版本
            val filePath = "/storage/emulated/0/DCIM/unzip"
            ensureFolder(filePath)
            contentValues.put(
                MediaStore.MediaColumns.DATA,
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "/unzip/$path"
                ).absolutePath
            )
        }
        val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return context.contentResolver.insert(external, contentValues)
    }

    /** ** get Save_picture path to Gallery ***/
    fun getSaveToGalleryImageUri(context: Context, sFormat: String, sName: String): Uri? {
        // The timestamp prefix keeps repeated saves of the same sName from colliding unless they
        // fall in the same second.
        val time = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        val path = time + sName + sFormat
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, path)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //高于29版本
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/unzip")
        } else {
            //低于29版本
            val filePath = "/storage/emulated/0/DCIM/unzip"
            ensureFolder(filePath)
            contentValues.put(
                MediaStore.MediaColumns.DATA,
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "/unzip/$path"
                ).absolutePath
            )
        }
        val external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        return context.contentResolver.insert(external, contentValues)
    }

    /** ** get Save_mp4 path to Gallery ***/
    fun getSaveToGalleryVideoUri(context: Context, sFormat: String, sName: String): Uri? {
        // Video version of the gallery save: timestamped name, DCIM/unzip, video collection.
        val time = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        val path = time + sName + sFormat
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, path)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "video/*")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //高于29版本
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/unzip")
        } else {
            //低于29版本
            val filePath = "/storage/emulated/0/DCIM/unzip"
            ensureFolder(filePath)
            val file=File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "/unzip/$path")
            contentValues.put(
                MediaStore.MediaColumns.DATA,
                file.absolutePath
            )
            // Logs the absolute target path, only on the pre-Q branch where an absolute DATA path
            // is used.
            Log.e("---路径2：",file.absolutePath)
        }
        // INSERT the record into the database
        val external = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        return context.contentResolver.insert(external, contentValues)
    }

    /**
     * Builds the destination for a zip created by the app, in Download/unzip/Zip_List under the
     * exact name sName + sFormat.
     */
    fun getReNameZipFileUri(context: Context, sFormat: String, sName: String): Uri? {
        val path = sName + sFormat
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, path)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "*/*")
        // MediaStore.Downloads exists only from Q on, so that collection is referenced only inside
        // this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //高于29版本
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/unzip/Zip_List")
            val external = MediaStore.Downloads.EXTERNAL_CONTENT_URI
            return context.contentResolver.insert(external, contentValues)
        } else {
            //低于29版本
            val filePath = "/storage/emulated/0/Download/unzip/Zip_List"
            ensureFolder(filePath)
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "/unzip/Zip_List/$path"
            )
            contentValues.put(
                MediaStore.MediaColumns.DATA,
                file.absolutePath
            )
            return Uri.fromFile(file)
        }
    }

    /** ** get UnZip_List file uri in Download ***/
    fun getReNameUnZipFileUri(context: Context, sFormat: String, sName: String): Uri? {
        // Same scheme as getReNameZipFileUri but for extracted output in
        // Download/unzip/UnZip_List.
        val path = sName + sFormat
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, path)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "file/*")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //高于29版本
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/unzip/UnZip_List")
            val external = MediaStore.Downloads.EXTERNAL_CONTENT_URI
            return context.contentResolver.insert(external, contentValues)
        } else {
            //低于29版本
            val filePath = "/storage/emulated/0/Download/unzip/UnZip_List"
            ensureFolder(filePath)
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "/unzip/UnZip_List/$path"
            )
            contentValues.put(
                MediaStore.MediaColumns.DATA,
                file.absolutePath
            )
            return Uri.fromFile(file)
        }
    }

    /** ** get Download_unzip path to Download ***/
    fun getSaveToGalleryFileUri(context: Context, sFormat: String, sName: String): Uri? {
        // Timestamped file in Download/unzip itself, one level above the Zip_List and UnZip_List
        // folders.
        val time = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date(System.currentTimeMillis()))
        val path = time + sName + sFormat
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, path)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "file/*")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //高于29版本
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/unzip")
            val external = MediaStore.Downloads.EXTERNAL_CONTENT_URI
            return context.contentResolver.insert(external, contentValues)
        } else {
            //低于29版本
            val filePath = "/storage/emulated/0/Download/unzip"
            ensureFolder(filePath)
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "/unzip/$path"
            )
            contentValues.put(
                MediaStore.MediaColumns.DATA,
                file.absolutePath
            )
            return Uri.fromFile(file)
        }
    }

    /*** **** 判断输入路径是否存在，没有则创建
     * @param strFolder 路径字符
     * @return true 存在或者新创建成功  false 新建失败
     */
    fun ensureFolder(strFolder: String?): Boolean {
        // strFolder must not be null: File(String) throws NullPointerException on null before any
        // check runs.
        val file = File(strFolder)
        // An existing path counts as success even if it is a regular file rather than a directory;
        // only a missing path triggers mkdirs, which also creates missing parents.
        if (!file.exists()) {
            if (file.mkdirs()) {
                //directory created
                return true
            } else {
                //sorry directory was not created
                return false
            }
        }
        return true
    }

    /**
     * Returns the text after the last dot, without the dot, or "" when there is none:
     * "archive.tar.gz" gives "gz", "readme" gives "", ".hidden" gives "hidden" and "name." gives
     * "".
     */
    fun getFormatName(fileName: String): String {
        var fileName = fileName
        // Strips leading and trailing characters whose code is at most that of a space, which
        // covers spaces and control characters.
        fileName = fileName.trim { it <= ' ' }
        val lStrings =
            fileName.split("\\.".toRegex()).toTypedArray()
        if (lStrings.size >= 2) {
            fileName = lStrings[lStrings.size - 1]
        } else {
            fileName = ""
        }
        return fileName
    }

    /**
     * Returns the last path segment without its extension: "/a/b/song.mp3" gives "song". Without a
     * slash, without a dot, or when the last dot is inside a directory name ("/a.b/song"), the
     * result is "".
     */
    fun getFileName(path: String): String {
        var filename = ""
        val start = path.lastIndexOf("/")
        val end = path.lastIndexOf(".")
        if (start != -1 && end != -1 && end > start) {
            filename = path.substring(start + 1, end)
        } else {
            filename = ""
        }
        return filename
    }

    /**
     * Returns everything after the last slash, but only when the path contains both a slash and a
     * dot anywhere: "/a/b/song.mp3" gives "song.mp3" and "/a.b/song" gives "song", while
     * "/a/b/song" and "song.mp3" give "".
     */
    fun getFileNameWithExtension(path: String): String {
        var filename = ""
        val start = path.lastIndexOf("/")
        val end = path.lastIndexOf(".")
        if (start != -1 && end != -1) {
            filename = path.substring(start + 1)
        } else {
            filename = ""
        }
        return filename
    }

    /***
     * 重命名文件
     * @param oldPath 原来的文件地址
     * @param newPath 新的文件地址
     */
    fun renameFile(oldPath: String?, newPath: String?) {
        // Both paths must be non-null, since File(null) throws; the Boolean from renameTo is
        // discarded, so the caller gets no result and must check the files to know whether the
        // rename happened.
        val oldfile = File(oldPath)
        val newfile = File(newPath)
        // execute the renaming
        oldfile.renameTo(newfile)
    }


    /** **** 根据指定路径删除文件或文件夹  */
    fun deleteFileOrFolder(filePath: String?): Boolean {
        // Dispatches by what is on disk: a missing path gives false, a file goes to deleteFile and
        // a directory goes to the recursive deleteDirectory.
        var flag = false
        val file = File(filePath)
        // 判断目录或文件是否存在
        if (!file.exists()) {  // 不存在返回 false
            return flag
        } else {
            // 判断是否为文件
            if (file.isFile) {  // 为文件时调用删除文件方法
                return deleteFile(filePath)
            } else {  // 为目录时调用删除目录方法
                // The non-null assertion cannot fail here, because File(filePath) above would
                // already have thrown on null.
                return deleteDirectory(filePath!!)
            }
        }
    }

    /** Deletes a directory together with its files and subdirectories. */
    fun deleteDirectory(filePath: String): Boolean {
        // Removes the directory with all its contents and returns true only if every entry and the
        // directory itself were deleted.
        var filePath = filePath
        var flag = true
        //如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            // A trailing separator is added when absent; the File built from it names the same
            // directory either way.
            filePath = filePath + File.separator
        }
        val dirFile = File(filePath)
        if (!dirFile.exists() || !dirFile.isDirectory) {
            return false
        }
        //删除文件夹下的所有文件(包括子目录)
        val files = dirFile.listFiles()
        // Children are deleted before the directory because File.delete fails on a non-empty
        // directory. The loop stops at the first failure, so entries after it are left in place.
        for (i in files.indices) {
            //删除子文件
            if (files[i].isFile()) {
                flag = deleteFile(files[i].getAbsolutePath())
                //如果删除失败，则跳出
                if (!flag) break
            } else {  //删除子目录
                flag = deleteDirectory(files[i].getAbsolutePath())
                //如果删除失败，则跳出
                if (!flag) break
            }
        }
        // Any child failure skips deleting this directory, since it cannot be empty at that point.
        if (!flag) {
            return false
        }
        //删除当前目录
        if (dirFile.delete()) {
            return true
        } else {
            return false
        }
    }

    /** Deletes a single file.  */
    fun deleteFile(fileName: String?): Boolean {
        // Deletes only regular files: a missing path or a directory gives false without touching
        // anything.
        val file = File(fileName)
        //如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile()) {
            return if (file.delete()) {
                true
            } else {
                false
            }
        }
        return false
    }

    /** Deletes all files under "directory", recursing into subdirectories.  */
    fun deleteDirectoryFiles(directory: File?) {
        // Unlike deleteDirectory, this removes only files and keeps every directory, including
        // emptied subdirectories. Individual delete failures are ignored and nothing is reported
        // back.
        if (directory == null || !directory.exists() || !directory.isDirectory()) return;
        if (directory.isDirectory()) {
            if (directory.exists() && directory.isDirectory()) {
                val files = directory.listFiles()
                // Subdirectories are handled by recursion, so files at any depth are removed while
                // the folder tree stays.
                for (file in files) {
                    if (file.isFile()) {
                        file.delete()
                    } else if (file.isDirectory()) {
                        deleteDirectoryFiles(file)
                    }
                }
            }
        }
    }


    /********
     * ***** ：此方法描述的是：从媒体库中删除指定路径的音频记录
     */
    fun deleteAudioFromMediaStore(context: Context, filepath: String) {
        // From P on, the row whose _data exactly equals filepath is deleted. Below P, LIKE with a
        // trailing % matches by prefix, so "/x/song" also removes "/x/song2.mp3" and every row
        // under a folder named "/x/song"; any % or _ inside the path also acts as a wildcard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.contentResolver.delete(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                "_data=?",
                arrayOf(filepath)
            )
        } else {
            context.contentResolver.delete(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Media.DATA + " like ?", arrayOf("$filepath%")
            )
        }
    }

    /**
     * Video version of deleteAudioFromMediaStore with the same exact-match and prefix-match split
     * by OS version.
     */
    fun deleteVideoFromMediaStore(context: Context, filepath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.contentResolver.delete(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                "_data=?",
                arrayOf(filepath)
            )
        } else {
            context.contentResolver.delete(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + " like ?", arrayOf("$filepath%")
            )
        }
    }

    /**
     * Image version of the same delete, against the images collection.
     */
    fun deleteImageFromMediaStore(context: Context, filepath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.contentResolver.delete(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "_data=?",
                arrayOf(filepath)
            )
        } else {
            context.contentResolver.delete(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + " like ?", arrayOf("$filepath%")
            )
        }
    }

    /**
     * Runs the same delete against the general "external" Files collection, which is not limited
     * to one media type.
     */
    fun deleteFromMediaStore(context: Context, filepath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.contentResolver.delete(
                MediaStore.Files.getContentUri("external"),
                "_data=?",
                arrayOf(filepath)
            )
        } else {
            context.contentResolver.delete(
                MediaStore.Files.getContentUri("external"),
                MediaStore.Files.FileColumns.DATA + " like ?", arrayOf("$filepath%")
            )
        }
    }

    /**
     * Resolves a Uri to a file-system path or returns null. Document Uris are decoded per provider
     * authority; other Uris go by scheme, with content Uris looked up through their _data column
     * and file Uris used as they are.
     */
    fun getPathFromUri(context: Context, uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        var data: String? = null
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // External storage document ids have the form "<volume>:<relative path>", e.g.
            // "primary:Download/a.zip" maps to <external storage root>/Download/a.zip.
            if ("com.android.externalstorage.documents" == uri.authority) {
                val docId: String =
                    DocumentsContract.getDocumentId(uri)
                val split: Array<String> = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]
                if ("primary" == type) {
                    return Environment.getExternalStorageDirectory().absolutePath + "/" + split[1]
                } else {
                    return "/storage/" + type + "/" + split[1]
                }
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                val id = DocumentsContract.getDocumentId(uri)
                // A "raw:" id already carries the absolute path, so only the prefix is stripped:
                // "raw:/storage/x.zip" gives "/storage/x.zip".
                return if (id.startsWith("raw:")) {
                    id.replaceFirst("raw:".toRegex(), "")
                } else {
                    // An id that is neither "raw:" nor numeric (such as "msf:12" on newer Android
                    // versions) is not resolved: null.
                    val downloadUri: Uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        id.toLongOrNull() ?: return null
                    )
                    data = queryAbsolutePath(context, downloadUri)
                    data
                }
            } else if ("com.android.providers.media.documents" == uri.authority) {
                //2,通过传递的data:获取到相应的图片或音频
                val docId: String = DocumentsContract.getDocumentId(uri)
                // Media document ids read "<type>:<row id>", e.g. "image:42" selects the images
                // collection and row 42; any other type returns null.
                val split: Array<String> = docId.split(":".toRegex()).toTypedArray()
                val mimeType = split[0]
                val contentUri = if ("image" == mimeType) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == mimeType) {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == mimeType) {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else {
                    return null
                }
                //3.获取相应的数据库
                return queryAbsolutePath(
                    context,
                    ContentUris.withAppendedId(contentUri, split[1].toLong())
                )
            }
        } else {
            // A scheme other than content or file leaves data null; a document Uri from any other
            // authority falls through to the final null.
            val s = uri.getScheme()
            if ("content" == s) {
                data = queryAbsolutePath(context, uri)
            } else if ("file" == s) {
                data = uri.getPath()
            }
            return data
        }
        return null
    }

    /**** 获取指定的数据 */
    private fun queryAbsolutePath(context: Context, uri: Uri?): String? {
        // All three media collections share the _data column named by this constant, so the same
        // query also serves video, audio and download Uris.
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        var cursor: Cursor? = null
        try {
            val resolver: ContentResolver = context.getContentResolver()
            // Only the first row is read. Any exception, including a missing _data column, is
            // printed and gives null, and the finally block closes the cursor on every path.
            cursor = resolver.query(uri!!, projection, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex: Int =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                return cursor.getString(columnIndex)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        } finally {
            if (cursor != null) {
                cursor.close()
            }
        }
        return null
    }

    /**
     * Returns {left, top, width, height} of the drawn image in view pixels, or all zeros when the
     * view or its drawable is null.
     */
    fun getBitmapPositionInsideImageView(imageView: ImageView?): IntArray {
        val ret = IntArray(4)
        if (imageView == null || imageView.drawable == null) return ret

        // Get image dimensions
        // Get image matrix values and place them in an array
        val f = FloatArray(9)
        // Only the scale entries of the image matrix are used; its translation is not read, and
        // the position comes from the centering rule below instead.
        imageView.getImageMatrix().getValues(f)

        // Extract the scale values using the constants (if aspect ratio maintained, scaleX == scaleY)
        val scaleX = f[Matrix.MSCALE_X]
        val scaleY = f[Matrix.MSCALE_Y]

        // Get the drawable (could also get the bitmap behind the drawable and getWidth/getHeight)
        val d = imageView.getDrawable()
        val origW = d.getIntrinsicWidth()
        val origH = d.getIntrinsicHeight()

        // Calculate the actual dimensions
        val actW = Math.round(origW * scaleX)
        val actH = Math.round(origH * scaleY)
        ret[2] = actW
        ret[3] = actH

        // Get image position
        // We assume that the image is centered into ImageView
        val imgViewW = imageView.getWidth()
        val imgViewH = imageView.getHeight()
        // Continuing the example in a 400x300 view: left = (400 - 300) / 2 = 50 and top = (300 -
        // 150) / 2 = 75. An image larger than the view gives negative offsets.
        val top = ((imgViewH - actH) / 2)
        val left = ((imgViewW - actW) / 2)
        ret[0] = left
        ret[1] = top
        return ret
    }

    /**
     * Returns the lowercase 32-digit hex MD5 of the file's bytes, or "" when the path is not a
     * regular file or reading fails.
     */
    fun getFileMD5(file: File): String {
        if (!file.isFile) {
            return ""
        }
        var digest: MessageDigest? = null
        var input: FileInputStream? = null
        // The file is streamed in 1024-byte chunks, so memory use does not grow with file size.
        val buffer = ByteArray(1024)
        var len: Int
        try {
            digest = MessageDigest.getInstance("MD5")
            input = FileInputStream(file)
            // read returns -1 at end of file; each positive count feeds exactly that many bytes to
            // the digest, so a short final chunk is handled correctly.
            while ((input.read(buffer, 0, 1024).also { len = it }) != -1) {
                digest.update(buffer, 0, len)
            }
            input.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        // Signum 1 makes the 16 digest bytes read as a non-negative number, so the hex text never
        // starts with a minus sign.
        val bigInt = BigInteger(1, digest.digest())
        var output = bigInt.toString(16)
        // BigInteger.toString(16) drops leading zero nibbles. A digest whose first byte is 0x0a
        // prints as 31 hex digits and one starting 0x00 as 30 or fewer; zeros are prepended here
        // to give the usual 32.
        output = output.padStart(32, '0')
        return output
    }
}
