/*
 * Maps an Android Uri to a filesystem path string and copies files into a fixed folder on external
 * storage. getPathFromUri handles document Uris from the external storage, downloads and media
 * providers, plain content Uris through queryAbsolutePath, and file Uris directly. getFPUriToPath
 * resolves FileProvider Uris by calling FileProvider's path strategy through reflection.
 * getFilePathFromURI and getFileName derive names from the Uri path alone, and the two
 * copySdcardFile overloads copy a file or an open descriptor into the
 * formatconver/saveVideoPathTemporary folder. Unresolved cases return null, "Android11" or an
 * empty string, depending on the method.
 */
package com.solvalin.unzip.tools;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class UriToFilePath {
    /**
     * Returns null for a null Uri or an unknown media type, and also when no branch below matches
     * or a query finds nothing.
     */
    public static String getPathFromUri(Context context, Uri fileUri) {
        String path = null;
        if (fileUri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, fileUri)) {
            String authority = fileUri.getAuthority();
            if (EXTERNAL_STORAGE_DOCUMENTS_AUTHORITY.equals(authority)) {
                // Ids here look like "primary:DCIM/a.jpg": the part before the colon names the
                // volume and the rest is the path relative to it.
                String[] splits = DocumentsContract.getDocumentId(fileUri).split(":");
                String type = splits[0];
                if (PRIMARY_VOLUME.equals(type)) {
                    path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + splits[1];
                } else {
                    // A non-primary volume id such as "1234-5678:Music/x.mp3" maps to
                    // /storage/1234-5678/Music/x.mp3.
                    path = "/storage/" + type + "/" + splits[1];
                }
            } else if (DOWNLOADS_DOCUMENTS_AUTHORITY.equals(authority)) {
                String docId = DocumentsContract.getDocumentId(fileUri);
                if (docId.startsWith("raw:")) {
                    // For "raw:/storage/emulated/0/Download/a.zip" only the prefix is stripped,
                    // because the rest is already the path.
                    path = docId.replaceFirst("raw:", "");
                } else if (docId.matches("[0-9]+")) {
                    // A numeric id is a row of the public downloads. Any other id (such as
                    // "msf:12" on newer Android versions) is not resolved and leaves path null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse(DOWNLOADS_CONTENT_URI), Long.parseLong(docId));
                    path = queryAbsolutePath(context, contentUri);
                }
            } else if (MEDIA_DOCUMENTS_AUTHORITY.equals(authority)) {
                // Ids look like "image:42": the type picks the MediaStore table and the number is
                // appended to it as the row id.
                String[] splits = DocumentsContract.getDocumentId(fileUri).split(":");
                String type = splits[0];
                Uri contentUri;
                if (MEDIA_IMAGE.equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (MEDIA_VIDEO.equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (MEDIA_AUDIO.equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                contentUri = ContentUris.withAppendedId(contentUri, Long.parseLong(splits[1]));
                path = queryAbsolutePath(context, contentUri);
            }
        } else {
            String scheme = fileUri.getScheme();
            if (SCHEME_CONTENT.equals(scheme)) {
                // Any other content Uri is looked up directly in its own provider's DATA column.
                path = queryAbsolutePath(context, fileUri);
            } else if (SCHEME_FILE.equals(scheme)) {
                path = fileUri.getPath();
            }
        }
        return path;
    }

    /**
     * [获取绝对路径]
     *
     * @param context
     * @param uri
     * @return
     */
    public static String queryAbsolutePath(Context context, Uri uri) {
        // Reads only the DATA column of the first row: a null cursor, no rows or any query
        // exception gives null, and the finally block closes any cursor that was opened.
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                return cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Authorities of the system document providers that getPathFromUri tells apart.
     */
    private static final String EXTERNAL_STORAGE_DOCUMENTS_AUTHORITY = "com.android.externalstorage.documents";
    private static final String DOWNLOADS_DOCUMENTS_AUTHORITY = "com.android.providers.downloads.documents";
    private static final String MEDIA_DOCUMENTS_AUTHORITY = "com.android.providers.media.documents";
    private static final String SCHEME_FILE = "file";
    private static final String SCHEME_CONTENT = "content";
    private static final String MEDIA_IMAGE = "image";
    private static final String MEDIA_VIDEO = "video";
    private static final String MEDIA_AUDIO = "audio";
    private static final String PRIMARY_VOLUME = "primary";
    /**
     * Base Uri that numeric download ids are appended to before the DATA lookup.
     */
    private static final String DOWNLOADS_CONTENT_URI = "content://downloads/public_downloads";

    /**
     * [通过反射调用FileProvider获取绝对路径，失败时返回"Android11"]
     *
     * @param context
     * @param uri
     * @return
     */
    public static String getFPUriToPath(Context context, Uri uri) {
        try {
            // Scans the providers of every installed package for one whose authority equals the
            // Uri's; GET_PROVIDERS is what makes pack.providers filled in.
            List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
            if (packs != null) {
                for (PackageInfo pack : packs) {
                    ProviderInfo[] providers = pack.providers;
                    if (providers != null) {
                        for (ProviderInfo provider : providers) {
                            // A Uri with no authority throws NullPointerException here, which the
                            // outer catch turns into the fallback return.
                            if (uri.getAuthority().equals(provider.authority)) {
                                try {
                                    // The declared static getPathStrategy(Context, String) is made
                                    // accessible and invoked with a null receiver; its result is
                                    // then passed to the nested PathStrategy class's getFileForUri
                                    // to map the Uri to a File.
                                    Method getPathStrategy = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class);
                                    getPathStrategy.setAccessible(true);
                                    Object pathStrategy = getPathStrategy.invoke(null, context, uri.getAuthority());
                                    if (pathStrategy != null) {
                                        String PathStrategyStringClass = FileProvider.class.getName() + "$PathStrategy";
                                        Class<?> PathStrategyClass = Class.forName(PathStrategyStringClass);
                                        Method getFileForUri = PathStrategyClass.getDeclaredMethod("getFileForUri", Uri.class);
                                        getFileForUri.setAccessible(true);
                                        Object resolved = getFileForUri.invoke(pathStrategy, uri);
                                        if (resolved instanceof File) {
                                            return ((File) resolved).getAbsolutePath();
                                        }
                                    }
                                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException | ClassNotFoundException e) {
                                    e.printStackTrace();
                                Log.e("----错误——————",e.getMessage().toString());

                                }
                                // Once the matching authority is found the inner loop stops, even
                                // if resolution failed, but the outer loop keeps scanning the
                                // remaining packages.
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when no provider matches, resolution yields no File, or anything in the outer
        // block throws.
        return "Android11";
    }

    /**
     * [从uri获取文件名，拼接出APP内部目录下同名文件的绝对路径]
     *
     * @param context
     * @param uri
     * @return
     */
    public static String getFilePathFromURI(Context context, Uri uri) {
        String fileName = getFileName(uri);
        if (!TextUtils.isEmpty(fileName)) {
            File file = new File(context.getFilesDir() + File.separator + fileName);
            return file.getAbsolutePath();
        }else {
            return null;
        }
    }


    /**
     * 根据uri获取 名字
     */
    public static String getFileName(Uri uri) {
        if (uri == null) return null;
        String fileName = null;
        String path = uri.getPath();
        if (path == null) return null;
        // The name is the text after the last slash: a path ending in "/" yields an empty string
        // and a path with no slash yields null.
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }

    /**
     * Unlike getFileName, a path with no slash gives "" rather than null, and an empty or null
     * input also gives "".
     */
    public static String getFileNameWithSuffix(String imagePath){
        if (TextUtils.isEmpty(imagePath)) return "";
        int cut = imagePath.lastIndexOf("/");
        String fileName = "";
        if (cut != -1) {
            fileName = imagePath.substring(cut + 1);
        }
        return fileName;
    }
    public static String copySdcardFile(String FPUriPath) {
        String videoName =  getFileNameWithSuffix(FPUriPath);
        // The target folder is not created here; if it is missing, FileOutputStream throws and the
        // catch returns "".
        String newVideoPath = Environment.getExternalStorageDirectory().toString() + File.separator +
                "formatconver" + File.separator + "saveVideoPathTemporary" + File.separator + videoName;
        // try-with-resources closes both streams on failure too.
        try (InputStream fosfrom = new FileInputStream(FPUriPath);
             OutputStream fosto = new FileOutputStream(newVideoPath)) {
            byte[] bt = new byte[1024];
            int c;
            // Copies in 1 KB chunks until read returns -1 at end of stream; with a non-empty
            // buffer read never returns 0, so > 0 ends the loop only there.
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c);
            }
            return newVideoPath;
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Same copy, but the bytes come from an already open FileDescriptor, and FPUriPath only
     * supplies the target file name.
     */
    public static String copySdcardFile(FileDescriptor FD, String FPUriPath) {
        String videoName =  getFileNameWithSuffix(FPUriPath);
        String newVideoPath = Environment.getExternalStorageDirectory().toString() + File.separator +
                "formatconver" + File.separator + "saveVideoPathTemporary" + File.separator + videoName;

        try (InputStream fosfrom = new FileInputStream(FD);
             OutputStream fosto = new FileOutputStream(newVideoPath)) {
            byte[] bt = new byte[1024];
            int c;
            while ((c = fosfrom.read(bt)) > 0) {
                fosto.write(bt, 0, c);
            }
            return newVideoPath;
        } catch (Exception ex) {
            return "";
        }
    }
    }
