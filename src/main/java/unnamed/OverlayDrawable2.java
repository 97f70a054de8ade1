/*
 * Wraps a drawable and paints an optional overlay on top of it with the same bounds, notifying an
 * optional DrawListener before each draw and on each visibility change.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import com.facebook.drawee.drawable.ForwardingDrawable;

/**
 * Drawable which draws an optional overlay on top of the wrapped drawable. It reports no
 * intrinsic size.
 */
public class OverlayDrawable2 extends ForwardingDrawable implements OverlayAware {
    Drawable overlay = null;

    private DrawListener drawListener;

    public OverlayDrawable2(Drawable target) {
        super(target);
    }

    @Override
    @SuppressLint("WrongCall")
    public void draw(Canvas canvas) {
        // When invisible, neither the listener, the wrapped drawable nor the overlay draws.
        if (!isVisible()) {
            return;
        }

        if (drawListener != null) {
            drawListener.onDraw();
        }

        super.draw(canvas);

        if (overlay != null) {
            // The overlay takes this drawable's bounds on every draw, so it follows size changes
            // without separate handling.
            overlay.setBounds(getBounds());
            overlay.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }

    @Override
    public void setDrawListener(DrawListener drawListener) {
        this.drawListener = drawListener;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        if (drawListener != null) {
            // The listener hears the requested visibility before the superclass applies it.
            drawListener.onVisibilityChanged(visible);
        }
        return super.setVisible(visible, restart);
    }

    public void setOverlay(Drawable newOverlay) {
        overlay = newOverlay;
        // A redraw is requested so the new overlay, or its removal when null is passed, shows up.
        invalidateSelf();
    }
}
