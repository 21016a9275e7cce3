/*
 * Host stand-in for Android's MediaPlayer: on a phone it plays any media file it is given, while
 * Robolectric's shadow refuses a data source that a test did not describe. This shadow describes
 * each existing file by its real duration (ffprobe) before Robolectric's shadow takes it, so the
 * players of the app (VideoView, the audio preview, Jzvd) prepare, play and complete as on a phone.
 * Registered for the start and the tests (@Config shadows).
 */
package host;

import android.media.MediaPlayer;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@Implements(MediaPlayer.class)
public class FileMediaPlayer extends ShadowMediaPlayer {

    @Override
    public void doSetDataSource(DataSource source) {
        String path = ReflectionHelpers.getField(source, "dataSource");
        if (getMediaInfo(source) == null && new File(path).isFile()) {
            String seconds = FileMetadataRetriever.probe(path).getOrDefault("duration", "0");
            addMediaInfo(source, new MediaInfo((int) (Double.parseDouble(seconds) * 1000), 0));
        }
        super.doSetDataSource(source);
    }
}
