package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.animation.AccelerateInterpolator;

/**
 * Holds a cropped bitmap layered under a base drawable, with an optional color filter on the base.
 */
public class OverlayDrawable {
    private final Drawable baseDrawable;
    private final Rect clipRect;
    private final AccelerateInterpolator interpolator;
    private final Resources resources;
    private final float cornerRadius;
    private LayerDrawable overlayDrawable;
    private int overlayColor = 0;

    public OverlayDrawable(Resources resources, Drawable baseDrawable, Rect clipRect) {
        this(resources, baseDrawable, clipRect, 0);
    }

    public OverlayDrawable(Resources resources, Drawable baseDrawable, Rect clipRect,
            float cornerRadius) {
        this.resources = resources;
        // A null base is replaced with a transparent drawable, so later calls never see null.
        this.baseDrawable = baseDrawable != null ? baseDrawable : createEmptyDrawable();
        this.clipRect = clipRect;
        this.interpolator = new AccelerateInterpolator(3);
        this.cornerRadius = cornerRadius;
    }

    /**
     * @return the cropped bitmap, or {@code null} if the clip rect starts off screen.
     */
    private Bitmap cropBitmap(Bitmap toCrop) {
        if (clipRect.top < 0 || clipRect.left < 0) {
            return null;
        }
        Bitmap cropped = BitmapUtils.cropAndTransform(toCrop, clipRect, null, false);
        if (cropped == toCrop) {
            // the crop returned the source bitmap itself, so copy it
            cropped = BitmapUtils.copyBitmap(toCrop);
        }
        return cropped;
    }

    /** Layers the base drawable over the given drawable. */
    private LayerDrawable wrapWithBase(Drawable overlay) {
        // The overlay at index 0 draws first, with the base on top. clearOverlay relies on index 0
        // being the overlay.
        return new LayerDrawable(new Drawable[]{
                overlay,
                baseDrawable
        });
    }

    /** Removes any overlays currently applied to this drawable. */
    public void clearOverlay() {
        if (overlayDrawable == null) {
            return;
        }
        Drawable oldOverlay = overlayDrawable.getDrawable(0);
        // Only bitmap overlays own a bitmap to recycle. Color layers from overlayForColor are
        // never stored here.
        if (oldOverlay instanceof BitmapDrawable) {
            ((BitmapDrawable) oldOverlay).getBitmap().recycle();
        }
        overlayDrawable = null;
    }

    /**
     * @param overlay The new bitmap to be used as the overlay.
     * @param recycle Whether this drawable should assume ownership and recycle the passed in
     *                bitmap.
     */
    public void setOverlay(Bitmap overlay, boolean recycle) {
        // Clear first, so the old bitmap is recycled even when the new crop yields null.
        clearOverlay();
        try {
            Bitmap blurred = cropBitmap(overlay);
            if (blurred != null) {
                overlayDrawable = wrapWithBase(new BitmapDrawable(resources, blurred));
            }
        } finally {
            // Recycling the source is allowed because the overlay holds a separate bitmap; the
            // copy in cropBitmap guarantees that.
            if (recycle) {
                overlay.recycle();
            }
        }
    }

    public LayerDrawable overlayForColor(int color) {
        if (overlayDrawable == null) {
            // No overlay set yet, so use the color under the base.
            return wrapWithBase(new ColorDrawable(color));
        }
        return overlayDrawable;
    }

    public Drawable getDisplayDrawable() {
        // Gives a transparent drawable until an overlay is set, then the base drawable.
        if (overlayDrawable == null) {
            return createEmptyDrawable();
        }
        return baseDrawable;
    }

    @ColorValue
    public int getOverlayColor() {
        return overlayColor;
    }

    public void setOverlayColor(int color) {
        this.overlayColor = color;
        this.baseDrawable.setColorFilter(overlayColor, PorterDuff.Mode.SRC_OVER);
        // Invalidate so the next draw picks up the new filter.
        this.baseDrawable.invalidateSelf();
    }

    private Drawable createEmptyDrawable() {
        return new ColorDrawable(0x00000000);
    }
}
