/*
 * Draws one bitmap frame at a time, chosen by an index into an array. Alpha, color filter and
 * bounds are forwarded to every frame, so switching frames keeps the same look and size. Setting
 * the index requests a redraw. The frame array may be null, in which case drawing and the
 * forwarded calls do nothing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapFrameDrawable extends Drawable {
    private BitmapDrawable[] frames;

    /**
     * Starts at 0. While frames is non-null it must be a valid index, because draw indexes the
     * array without a range check.
     */
    private int currentIndex;

    public BitmapFrameDrawable(BitmapDrawable[] frames) {
        this.frames = frames;
    }

    public BitmapDrawable[] getFrames() {
        return frames;
    }

    /**
     * The new frames keep whatever bounds, alpha and color filter they already carry; values
     * forwarded earlier are not re-applied here, and no redraw is requested.
     */
    public void setFrames(BitmapDrawable[] frames) {
        this.frames = frames;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;

        // invalidateSelf asks the drawable's callback, usually the host view, to redraw so the
        // newly selected frame appears.
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (frames != null) {
            frames[currentIndex].draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (frames == null) {
            return;
        }

        for (BitmapDrawable frame : frames) {
            frame.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (frames == null) {
            return;
        }

        for (BitmapDrawable frame : frames) {
            frame.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Reported as translucent whatever the frames actually contain, so the host never treats
        // this drawable as opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (frames == null) {
            return;
        }

        for (BitmapDrawable frame : frames) {
            frame.setBounds(bounds);
        }
    }
}
