/*
 * Host stand-in for the part a phone's media stack plays for VideoView: on a phone, a VideoView
 * given a video path opens a MediaPlayer on it, prepares it and hands it to its OnPreparedListener
 * on the main thread; Robolectric's shadow only keeps the path and listeners. This shadow prepares
 * a MediaPlayer on an existing file (FileMediaPlayer gives it the file's real duration) and hands it
 * to the listener set by then, on the main looper. Registered for the start and the tests (@Config
 * shadows).
 */
package host;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.VideoView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.IOException;

@Implements(VideoView.class)
public class PreparedVideoView extends ShadowVideoView {

    private MediaPlayer player;

    @Implementation
    @Override
    protected void setVideoPath(String path) {
        super.setVideoPath(path);
        if (player != null) {
            player.release();
            player = null;
        }
        if (!new File(path).isFile()) {
            return;
        }
        MediaPlayer prepared = new MediaPlayer();
        try {
            prepared.setDataSource(path);
            prepared.prepare();
        } catch (IOException e) {
            prepared.release();
            return;
        }
        player = prepared;
        setDuration(prepared.getDuration());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (player == prepared && getOnPreparedListener() != null) {
                getOnPreparedListener().onPrepared(prepared);
            }
        });
    }
}
