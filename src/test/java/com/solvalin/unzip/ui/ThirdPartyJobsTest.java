package com.solvalin.unzip.ui;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.solvalin.unzip.AppTestCase;
import com.solvalin.unzip.tools.MediaFile;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 25: another app opens an audio or video file with this app. */
public class ThirdPartyJobsTest extends AppTestCase {

    @Test
    public void copiesAudioToMusicAndVideoToDcimThenOpensMain() throws Exception {
        File song = media("Download/in/song.mp3", "-f lavfi -i sine=d=1");
        open(Uri.fromFile(song), "audio/mpeg", song, "Music/文件分享_song.mp3");
        File clip = media("Download/in/clip.mp4", "-f lavfi -i testsrc=d=1:s=160x120 -pix_fmt yuv420p");
        open(Uri.fromFile(clip), "video/mp4", clip, "DCIM/文件分享_clip.mp4");
    }

    /** A shared file that cannot be read: the loading dialog closes, the user is told, the screen is left. */
    @Test
    public void unreadableFileClosesTheScreen() {
        Uri gone = Uri.fromFile(storage("Download/in/gone.mp3")); // no such file
        ThirdPartyActivity third = launch(ThirdPartyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ThirdPartyActivity.class).setAction(Intent.ACTION_VIEW).setDataAndType(gone, "audio/mpeg"));
        waitUntil(third::isFinishing, 10000);
        assertFalse(latestDialog().isShowing());
        assertEquals("文件读取失败！", ShadowToast.getTextOfLatestToast());
    }

    /** The name is the uri's last segment lowercased; its extension (any case) picks DCIM, else Music. */
    @Test
    public void typeRules() throws Exception {
        File clip = media("Movies/CLIP.MOV", "-f lavfi -i testsrc=d=1:s=160x120 -pix_fmt yuv420p");
        open(Uri.fromFile(clip), "video/quicktime", clip, "DCIM/文件分享_clip.mov");
        // A media uri carries no extension: the video lands in Music under its number.
        Uri uri;
        try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=?",
                new String[]{clip.getPath()}, null)) {
            row.moveToFirst();
            uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row.getString(0));
        }
        open(uri, "video/quicktime", clip, "Music/文件分享_" + uri.getLastPathSegment());

        assertTrue(MediaFile.INSTANCE.isAudioFileType("/a/b.c/Voice.AMR"));
        assertFalse(MediaFile.INSTANCE.isVideoFileType("/a/b.c/Voice.AMR"));
        assertTrue(MediaFile.INSTANCE.isVideoFileType("x.ts"));
        assertFalse(MediaFile.INSTANCE.isAudioFileType("mp3"));
        assertFalse(MediaFile.INSTANCE.isVideoFileType("a.mp4.txt"));
    }

    /** Sends the VIEW intent as another app would; checks the copy and that MainActivity opens. */
    private static void open(Uri uri, String type, File source, String expected) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addCategory(Intent.CATEGORY_DEFAULT);
        ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(ThirdPartyActivity.class.getName(), handler.activityInfo.name);
        File copy = storage(expected);
        ThirdPartyActivity third = launch(ThirdPartyActivity.class, view.setClassName(handler.activityInfo.packageName,
                handler.activityInfo.name));
        waitUntil(third::isFinishing, 10000);
        follow(third, MainActivity.class);
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath()));
    }

    /** A real media file made by ffmpeg from the given input options. */
    private static File media(String path, String input) throws Exception {
        File file = storage(path);
        String command = "ffmpeg -v error -y " + input + " " + file.getPath();
        assertEquals(0, new ProcessBuilder(command.split(" ")).inheritIO().start().waitFor());
        return file;
    }
}
