/*
 * Draws a caret: a stroked outline along the bottom edge with a filled triangle rising from it.
 * The colours and stroke width come from styled attributes at construction. onSizeChanged turns
 * the view size into tip coordinates, and onDraw rebuilds both paths from those fields on every
 * pass, so a draw before the first size change uses zeros.
 */
package com.twitter.aeromod.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Dimens;
import unnamed.StyleableAttrs;

public class ProfileHeaderSocialProofCaret extends View {
    private final Paint strokePaint;
    private final Paint fillPaint;
    private final int strokeWidth;
    private final int caretWidth;

    private final Path strokePath;
    private final Path fillPath;

    /**
     * Set by onSizeChanged and read by onDraw. The x values are absolute, measured from the view's
     * left edge.
     */
    private int width;
    private int height;
    private float tipY;
    private float tipLeftX;
    private float tipRightX;

    public ProfileHeaderSocialProofCaret(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ProfileHeaderSocialProofCaret(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.caretWidth = getResources().getDimensionPixelSize(Dimens.caretWidth);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.attrsIcons, i, 0);
        // The fill takes the FLAG_OFF colour and the stroke takes the FLAG_ON colour. An unset
        // colour falls back to 0, which is fully transparent, and an unset width falls back to 1
        // pixel.
        int color = obtainStyledAttributes.getColor(StyleableAttrs.FLAG_OFF, 0);
        int color2 = obtainStyledAttributes.getColor(StyleableAttrs.FLAG_ON, 0);
        this.strokeWidth = obtainStyledAttributes.getDimensionPixelSize(StyleableAttrs.FLAG_MAX, 1);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the slanted edges are smoothed.
        this.strokePaint = new Paint(1);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(color2);
        this.strokePaint.setStrokeWidth((float) this.strokeWidth);
        this.fillPaint = new Paint(1);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(color);
        this.strokePath = new Path();
        this.fillPath = new Path();
        obtainStyledAttributes.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Moving the origin to the bottom edge puts the baseline at y 0, so the tip's negative y
        // points up into the view.
        canvas.translate(0.0f, (float) height);
        this.strokePath.reset();
        // The outline runs from the left edge along the base to caretWidth, up to the tip at
        // tipRightX, down to tipLeftX and on to the right edge. For example, with h 12,
        // strokeWidth 2 and caretWidth 10, onSizeChanged gives a tip at (23, -11) and a base from
        // 10 to 36.
        this.strokePath.lineTo((float) this.caretWidth, 0.0f);
        this.strokePath.lineTo(this.tipRightX, this.tipY);
        this.strokePath.lineTo(this.tipLeftX, 0.0f);
        this.strokePath.lineTo((float) this.width, 0.0f);
        this.strokePath.moveTo(0.0f, 0.0f);
        this.strokePath.close();
        canvas.drawPath(this.strokePath, this.strokePaint);
        canvas.restore();
        canvas.save();
        // The fill is drawn second and shifted right by caretWidth, so its first corner at the
        // origin is the caret's left base point. Where the fill and the stroke overlap, the fill
        // covers the stroke.
        canvas.translate((float) this.caretWidth, (float) height);
        this.fillPath.reset();
        // Subtracting caretWidth undoes the shift, so the fill's tip and right corner land on the
        // same points as the outline.
        this.fillPath.lineTo(this.tipRightX - ((float) this.caretWidth), this.tipY);
        this.fillPath.lineTo(this.tipLeftX - ((float) this.caretWidth), 0.0f);
        this.fillPath.close();
        canvas.drawPath(this.fillPath, this.fillPaint);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // The caret's base is 13/6 of the view height wide, with its tip centred above it.
        float f = ((float) h) * 2.1666667f;
        this.tipLeftX = (float) this.caretWidth + f;
        this.tipRightX = ((float) this.caretWidth) + (f / 2.0f);
        // Placing the tip half a stroke below the top keeps the stroke's outer edge inside the
        // view. In the example above, this gives -12 + 2/2 = -11.
        this.tipY = (((float) h) * -1.0f) + (((float) this.strokeWidth) / 2.0f);
    }
}
