/*
 * Host stand-in for Android's MediaMetadataRetriever: on a phone it reads the media file it is
 * given, while Robolectric's shadow answers only what a test fed it. This shadow reads the file with
 * ffprobe on setDataSource(path) and feeds Robolectric's shadow the duration (ms), video width and
 * height, the keys the app extracts. Registered for the start and the tests (@Config shadows).
 */
package host;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

@Implements(MediaMetadataRetriever.class)
public class FileMetadataRetriever extends ShadowMediaMetadataRetriever {

    @Implementation
    @Override
    protected void setDataSource(String path) {
        Map<String, String> probe = probe(path);
        if (probe.containsKey("duration")) {
            addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION,
                    String.valueOf((long) (Double.parseDouble(probe.get("duration")) * 1000)));
        }
        if (probe.containsKey("width")) {
            addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, probe.get("width"));
            addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, probe.get("height"));
        }
        super.setDataSource(path);
    }

    /** The file's duration (s) and its first video stream's width and height, as ffprobe reads them. */
    static Map<String, String> probe(String path) {
        Map<String, String> result = new HashMap<>();
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", "format=duration:stream=width,height", "-of", "default=nw=1", path)
                    .redirectInput(new File("/dev/null"))
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
            for (String line; (line = out.readLine()) != null; ) {
                String[] pair = line.split("=", 2);
                if (pair.length == 2 && pair[1].matches("[0-9.]+")) result.put(pair[0], pair[1]);
            }
            process.waitFor();
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result;
    }
}
