// Stand-in for Fresco's ForwardingDrawable (an AAR) under its real name: draws, sizes and keeps state through its current drawable, which setCurrent swaps.
package com.facebook.drawee.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ForwardingDrawable extends Drawable implements Drawable.Callback {
    private Drawable current;

    public ForwardingDrawable(Drawable drawable) {
        setCurrent(drawable);
    }

    @Override
    public Drawable getCurrent() {
        return current;
    }

    /** Puts newDelegate in place of the current drawable and returns the one it replaces. */
    public Drawable setCurrent(Drawable newDelegate) {
        Drawable previous = current;
        if (previous != null) {
            previous.setCallback(null);
        }
        current = newDelegate;
        if (newDelegate != null) {
            newDelegate.setCallback(this);
            newDelegate.setBounds(getBounds());
            newDelegate.setVisible(isVisible(), false);
            newDelegate.setState(getState());
            newDelegate.setLevel(getLevel());
        }
        invalidateSelf();
        return previous;
    }

    /** The transform that this drawable applies to its current one: none here. */
    public void getTransform(Matrix transform) {
        transform.reset();
    }

    @Override
    public void draw(Canvas canvas) {
        if (current != null) {
            current.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (current != null) {
            current.setBounds(bounds);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return current != null ? current.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return current != null ? current.getIntrinsicHeight() : -1;
    }

    @Override
    public boolean getPadding(Rect padding) {
        return current != null ? current.getPadding(padding) : super.getPadding(padding);
    }

    @Override
    public int getOpacity() {
        return current != null ? current.getOpacity() : PixelFormat.TRANSPARENT;
    }

    /**
     * The alpha, like the color filter below, reaches only the current drawable and is not kept,
     * so one set later by setCurrent keeps its own; Fresco stores both and applies them to each
     * new drawable.
     */
    @Override
    public void setAlpha(int alpha) {
        if (current != null) {
            current.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (current != null) {
            current.setColorFilter(colorFilter);
        }
    }

    @Override
    public boolean isStateful() {
        return current != null && current.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return current != null && current.setState(state);
    }

    @Override
    protected boolean onLevelChange(int level) {
        return current != null && current.setLevel(level);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (current != null) {
            return current.setVisible(visible, restart) || changed;
        }
        return changed;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
