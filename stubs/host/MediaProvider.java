/*
 * Stand-in for Android's media provider (authority "media"), which belongs to the host and which
 * Robolectric lacks; written from the inserts, queries and deletes this app makes (FilesTool,
 * MediaHelper, ImageHelper, UriToFilePath, FileUriUtils). Rows are the files on the emulated
 * external storage, read at each query (metadata from ffprobe); an insert only names a path
 * (RELATIVE_PATH + DISPLAY_NAME, numbered if taken, as Android does) that openFile creates on first
 * write.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MediaProvider extends ContentProvider {

    public static final String AUTHORITY = "media";

    private static final String[] IMAGE = {"jpg", "jpeg", "png", "webp", "gif", "bmp", "heic"};
    private static final String[] VIDEO = {"mp4", "ts", "mkv", "mov", "avi", "flv", "wmv", "3gp", "webm", "m4v", "amv"};
    private static final String[] AUDIO = {"mp3", "aac", "m4a", "wav", "flac", "ogg", "amr", "wma", "opus"};

    /**
     * Ids are handed out in memory from 1 upward, one per path in the order paths are first met,
     * so they start over with each provider instance, unlike Android's media database, which keeps
     * them.
     */
    private final Map<String, Long> ids = new HashMap<>();
    private final Map<Long, String> paths = new HashMap<>();
    private final Map<String, long[]> probed = new ConcurrentHashMap<>();

    /** Registers the provider in the running Robolectric host, as Android has it; the start and tests call it. */
    public static MediaProvider register() throws ReflectiveOperationException {
        // Reflection, because Robolectric is on the test class path only.
        return (MediaProvider) Class.forName("org.robolectric.Robolectric")
                .getMethod("setupContentProvider", Class.class, String.class)
                .invoke(null, MediaProvider.class, AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        try (SQLiteDatabase db = fill(uri);
             Cursor rows = db.query("files", projection, selection, selectionArgs, null, null, sortOrder)) {
            MatrixCursor out = new MatrixCursor(rows.getColumnNames(), rows.getCount());
            while (rows.moveToNext()) {
                Object[] row = new Object[rows.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    int type = rows.getType(i);
                    row[i] = type == Cursor.FIELD_TYPE_INTEGER ? rows.getLong(i)
                            : type == Cursor.FIELD_TYPE_FLOAT ? rows.getDouble(i)
                            : type == Cursor.FIELD_TYPE_NULL ? null : rows.getString(i);
                }
                out.addRow(row);
            }
            return out;
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        String relative = values.getAsString("relative_path");
        if (relative == null) {
            relative = table.equals("images") ? Environment.DIRECTORY_PICTURES
                    : table.equals("video") ? Environment.DIRECTORY_MOVIES
                    : table.equals("audio") ? Environment.DIRECTORY_MUSIC : Environment.DIRECTORY_DOWNLOADS;
        }
        File file = values.getAsString("_data") != null ? new File(values.getAsString("_data"))
                : new File(new File(root(), relative), values.getAsString("_display_name"));
        file.getParentFile().mkdirs();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        for (int n = 1; file.exists(); n++) {
            file = new File(file.getParentFile(), dot > 0
                    ? name.substring(0, dot) + " (" + n + ")" + name.substring(dot) : name + " (" + n + ")");
        }
        return ContentUris.withAppendedId(uri, id(file.getPath()));
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        try (SQLiteDatabase db = fill(uri);
             Cursor cursor = db.query("files", new String[]{"_data"}, selection, selectionArgs, null, null, null)) {
            while (cursor.moveToNext()) {
                if (new File(cursor.getString(0)).delete()) count++;
            }
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // A collection uri has no path here and so gives null, whereas Android answers it with a
        // directory type.
        String path = path(uri);
        return path == null ? null : mime(path);
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = path(uri);
        if (path == null) throw new FileNotFoundException("No media row for " + uri);
        File file = new File(path);
        if (mode.contains("w")) file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    private static File root() {
        return Environment.getExternalStorageDirectory();
    }

    /** "images", "video", "audio", "file" or "downloads", from content://media/external/<table>/... */
    private static String table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() > 1 ? segments.get(1) : "file";
    }

    /** Whether the uri names one row: content://media/external/<table>[/media]/<id>. */
    private static boolean isItem(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("[0-9]+");
    }

    private synchronized String path(Uri uri) {
        return isItem(uri) ? paths.get(ContentUris.parseId(uri)) : null;
    }

    private long id(String path) {
        Long id = ids.get(path);
        if (id == null) {
            id = (long) ids.size() + 1;
            ids.put(path, id);
            paths.put(id, path);
        }
        return id;
    }

    /**
     * A table, in memory for one query, of the row the uri names or of every file of the uri's kind
     * on the storage.
     */
    private SQLiteDatabase fill(Uri uri) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, title TEXT,"
                + " _size INTEGER, date_added INTEGER, date_modified INTEGER, mime_type TEXT, media_type INTEGER,"
                + " is_music INTEGER, duration INTEGER, width INTEGER, height INTEGER, relative_path TEXT)");
        if (isItem(uri)) {
            String path = path(uri);
            if (path != null) row(db, new File(path));
            return db;
        }
        String table = table(uri);
        List<File> files = new ArrayList<>();
        walk(root(), files);
        for (File file : files) {
            int type = mediaType(file.getName());
            if (table.equals("file")
                    || table.equals("images") && type == 1 || table.equals("audio") && type == 2
                    || table.equals("video") && type == 3
                    || table.equals("downloads") && file.getPath().startsWith(
                    new File(root(), Environment.DIRECTORY_DOWNLOADS).getPath() + "/")) {
                row(db, file);
            }
        }
        return db;
    }

    /** Every file on the storage, leaving out hidden ones and apps' own folders (Android/). */
    private static void walk(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.getName().startsWith(".") || child.getParentFile().equals(root()) && child.getName().equals("Android")) {
                continue;
            }
            if (child.isDirectory()) walk(child, out);
            else out.add(child);
        }
    }

    private void row(SQLiteDatabase db, File file) {
        String name = file.getName();
        int type = mediaType(name);
        long[] probe = type != 0 && file.length() > 0 ? probe(file) : new long[3];
        String parent = file.getParent();
        String rootPath = root().getPath();
        ContentValues values = new ContentValues();
        values.put("_id", id(file.getPath()));
        values.put("_data", file.getPath());
        values.put("_display_name", name);
        values.put("title", name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
        values.put("_size", file.length());
        // Both dates come from the file's last modification, whereas Android's date_added records
        // when the row was added.
        values.put("date_added", file.lastModified() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("mime_type", mime(name));
        values.put("media_type", type);
        values.put("is_music", type == 2 ? 1 : 0);
        values.put("duration", probe[0]);
        values.put("width", probe[1]);
        values.put("height", probe[2]);
        values.put("relative_path", parent.startsWith(rootPath + "/") ? parent.substring(rootPath.length() + 1) + "/" : "");
        db.insert("files", null, values);
    }

    /** Duration in ms, width and height, from ffprobe; kept until the file changes. */
    private long[] probe(File file) {
        String key = file.getPath() + "|" + file.length() + "|" + file.lastModified();
        return probed.computeIfAbsent(key, k -> {
            long[] result = new long[3];
            try {
                Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                        "format=duration:stream=width,height", "-of", "default=nw=1", file.getPath())
                        .redirectInput(new File("/dev/null"))
                        .redirectError(ProcessBuilder.Redirect.DISCARD)
                        .start();
                BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
                for (String line; (line = out.readLine()) != null; ) {
                    String[] pair = line.split("=", 2);
                    if (pair.length < 2 || !pair[1].matches("[0-9.]+")) continue;
                    if (pair[0].equals("duration")) result[0] = (long) (Double.parseDouble(pair[1]) * 1000);
                    if (pair[0].equals("width") && result[1] == 0) result[1] = Long.parseLong(pair[1]);
                    if (pair[0].equals("height") && result[2] == 0) result[2] = Long.parseLong(pair[1]);
                }
                process.waitFor();
            } catch (IOException e) {
                return result;
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return result;
        });
    }

    private static String extension(String name) {
        return name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }

    /** 1 image, 2 audio, 3 video, 0 other, as MediaStore.Files.FileColumns.MEDIA_TYPE has them. */
    private static int mediaType(String name) {
        String ext = extension(name);
        if (List.of(IMAGE).contains(ext)) return 1;
        if (List.of(AUDIO).contains(ext)) return 2;
        if (List.of(VIDEO).contains(ext)) return 3;
        return 0;
    }

    private static String mime(String name) {
        String ext = extension(name);
        // Types are built from the extension, so some differ from Android's: mkv gives video/mkv
        // here where Android has video/x-matroska, and m4a gives audio/m4a where Android has
        // audio/mp4.
        switch (mediaType(name)) {
            case 1:
                return "image/" + (ext.equals("jpg") ? "jpeg" : ext);
            case 2:
                return "audio/" + (ext.equals("mp3") ? "mpeg" : ext);
            case 3:
                return "video/" + (ext.equals("mov") ? "quicktime" : ext);
            default:
                return ext.equals("zip") ? "application/zip" : "application/octet-stream";
        }
    }
}
