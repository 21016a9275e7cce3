/*
 * Host stand-in for the part a phone's hardware renderer plays for TextureView: on a phone, a
 * TextureView in a shown window gets its SurfaceTexture when first drawn and tells its listener
 * (onSurfaceTextureAvailable), which is when the video player (Jzvd) prepares and plays; Robolectric
 * draws nothing. This shadow hands the listener a SurfaceTexture once the view is attached.
 * Registered for the start and the tests (@Config shadows).
 */
package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(TextureView.class)
public class DrawnTextureView extends ShadowTextureView {

    @RealObject
    private TextureView view;

    @Implementation
    protected void onAttachedToWindow() {
        reflector(TextureViewReflector.class, view).onAttachedToWindow();
        view.post(() -> {
            TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
            if (listener != null && view.isAttachedToWindow()) {
                listener.onSurfaceTextureAvailable(new SurfaceTexture(false), view.getWidth(), view.getHeight());
            }
        });
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onAttachedToWindow();
    }
}
