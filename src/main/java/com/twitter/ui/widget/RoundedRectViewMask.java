/*
 * Clips this layout and everything it draws to a rounded rectangle the size of the view. A Path is
 * rebuilt whenever the size or the corner radii change. Both draw and dispatchDraw clip the canvas
 * to that path before drawing and restore the canvas afterwards.
 */
package com.twitter.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundedRectViewMask extends LinearLayout {
    /**
     * Eight values, an x and a y radius for each corner, in the form Path.addRoundRect takes; all
     * zeros by default, which gives square corners.
     */
    private float[] cornerRadii;
    private final Path path;

    public RoundedRectViewMask(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRectViewMask(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.path = new Path();
        this.cornerRadii = new float[8];
    }

    @Override // android.view.ViewGroup
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(this.path);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override // android.view.View
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(this.path);
        super.draw(canvas);
        canvas.restore();
    }

    @Override // android.view.View
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        RectF rectF = new RectF(0.0f, 0.0f, width, height);
        this.path.reset();
        this.path.addRoundRect(rectF, this.cornerRadii, Path.Direction.CW);
    }

    /**
     * Arrays shorter than eight are ignored. The array is stored as given, not copied, and the
     * path is rebuilt at the current size; before the first layout that size is 0 by 0, and
     * onSizeChanged rebuilds it later.
     */
    public void setCornerRadius(float[] radii) {
        if (radii.length >= 8) {
            this.cornerRadii = radii;
            this.path.reset();
            this.path.addRoundRect(new RectF(0.0f, 0.0f, getWidth(), getHeight()), this.cornerRadii, Path.Direction.CW);
            invalidate();
        }
    }
}
