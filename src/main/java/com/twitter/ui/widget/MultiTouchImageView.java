package com.twitter.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view that the user zooms with two fingers and moves with one; a double tap goes back to the
 * default zoom. The image is fitted inside the view and centred, then zoomed and moved by the zoom
 * matrix; {@link #getActiveRect()} is where the image shows.
 */
public class MultiTouchImageView extends ImageView {
    private final Matrix fit = new Matrix();
    private final Matrix zoom = new Matrix();
    private final Matrix shown = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private float defaultDx;
    private float defaultDy;
    private float defaultScale = 1.0f;

    public MultiTouchImageView(Context context) {
        this(context, null);
    }

    public MultiTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent first, MotionEvent event, float distanceX, float distanceY) {
                zoom.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                RectF rect = getActiveRect();
                zoomTo(rect.centerX(), rect.centerY(), defaultDx, defaultDy, defaultScale, 200);
                return true;
            }
        });
    }

    /** The image places itself through its own matrix, whatever scale type it is given. */
    @Override
    public void setScaleType(ScaleType scaleType) {
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may set its image before this view's matrices are made.
        if (zoom != null) {
            zoom.reset();
            fitImage();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Where the image shows in the view, as it is zoomed and moved now. */
    public RectF getActiveRect() {
        Drawable drawable = getDrawable();
        RectF rect = drawable != null
                ? new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()) : new RectF();
        shown.mapRect(rect);
        return rect;
    }

    /**
     * Zooms the fitted image to scale about (px, py), moved by (dx, dy), over durationMs (at once for 0).
     */
    public void zoomTo(float px, float py, float dx, float dy, float scale, int durationMs) {
        Matrix from = new Matrix(zoom);
        Matrix to = new Matrix();
        to.setScale(scale, scale, px, py);
        to.postTranslate(dx, dy);
        if (durationMs <= 0) {
            zoom.set(to);
            apply();
            return;
        }
        float[] start = new float[9];
        float[] end = new float[9];
        from.getValues(start);
        to.getValues(end);
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(durationMs);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            float[] values = new float[9];
            for (int i = 0; i < 9; i++) {
                values[i] = start[i] + (end[i] - start[i]) * fraction;
            }
            zoom.setValues(values);
            apply();
        });
        animator.start();
    }

    /** The zoom that a double tap goes back to. */
    public void setDefaultZoom(float dx, float dy, float scale) {
        defaultDx = dx;
        defaultDy = dy;
        defaultScale = scale;
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        fit.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            fit.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        shown.set(fit);
        shown.postConcat(zoom);
        setImageMatrix(shown);
    }
}
