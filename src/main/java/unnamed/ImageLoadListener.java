package unnamed;

import android.graphics.Bitmap;

/**
 * Receives position ticks, seek positions and ready frames as bitmaps.
 */
public interface ImageLoadListener {
    void onTick(long currentPosition);

    void onSeek(long position);

    void onFrameReady(Bitmap frameSurface);
}
