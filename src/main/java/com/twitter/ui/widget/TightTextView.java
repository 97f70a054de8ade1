/*
 * Draws one line of text positioned by its tight glyph bounds from Paint.getTextBounds rather than
 * by font line metrics, so padding and gravity apply to the ink itself. Setters update the paint
 * and re-measure the full text into textBounds. onMeasure then picks displayText, ellipsizing it
 * at the end when a constrained width is too narrow, and stores its bounds in drawBounds. onDraw
 * places displayText from drawBounds, which stays empty until the first measure pass.
 */
package com.twitter.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import unnamed.Preconditions2;
import unnamed.StringUtilsKt;
import unnamed.Styleable;
import unnamed.TypefaceUtils;

@UiThread
public class TightTextView extends View {

    private int textSize;
    private int textColor;
    private int fontStyle;

    private final int verticalGravity;
    private final int horizontalGravity;

    @NonNull
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Full text as set, never null; getText returns this rather than the ellipsized copy.
     */
    @NonNull
    private String text;

    /**
     * Text actually drawn: text itself, or its ellipsized form chosen in onMeasure.
     */
    @NonNull
    private String displayText;

    /**
     * Baseline-relative bounds of the full text; top is negative for glyphs that rise above the
     * baseline.
     */
    @NonNull
    private final Rect textBounds;

    /**
     * Bounds of displayText, copied or re-measured in onMeasure and used by onDraw for both
     * placement and size.
     */
    @NonNull
    private final Rect drawBounds;

    /**
     * Indexed by the fontStyle attribute: 0 normal, 1 bold, 2 bold italic, 3 italic; other values
     * make setFontStyle throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] FONT_STYLES = new int[]{
            Typeface.NORMAL, Typeface.BOLD, Typeface.BOLD_ITALIC, Typeface.ITALIC};

    public TightTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TightTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                Styleable.TightTextView, defStyle, 0);

        setTextSize(a.getDimensionPixelSize(Styleable.TightTextView_textSize, 0));
        setTextColor(a.getColor(Styleable.TightTextView_textColor, 0));
        setFontStyle(a.getInt(Styleable.TightTextView_fontStyle, 0));

        // Gravity values: 0 = start edge, 2 = end edge, anything else = centered.
        // When the vertical gravity is not specified, the default vertical gravity is center.
        verticalGravity = a.getInt(Styleable.TightTextView_verticalGravity, 1);

        // When the horizontal gravity is not specified, the default horizontal gravity is center.
        horizontalGravity = a.getInt(Styleable.TightTextView_horizontalGravity, 1);

        text = Preconditions2.orEmptyString(a.getString(Styleable.TightTextView_text));
        displayText = text;
        Rect r = new Rect();
        // Measured only after the size, color and style setters ran, since they skipped measuring
        // while text was still null.
        paint.getTextBounds(text, 0, text.length(), r);
        textBounds = r;
        drawBounds = new Rect();
        a.recycle();
    }

    public void setShadow(float radius, float dx, float dy, @ColorInt int color) {
        paint.setShadowLayer(radius, dx, dy, color);
    }

    public String getText() {
        return text;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // Position the text according to the gravity
        int x;
        int y;
        switch (horizontalGravity) {
            case 0:
                // Shifts the baseline origin so the glyphs' left edge lands on the left padding.
                x = getPaddingLeft() - drawBounds.left;
                break;
            case 2:
                x = getWidth() - getPaddingRight() - drawBounds.right;
                break;
            default:
                // Centers the glyph box in the padded width: width 100, no padding and bounds
                // 2..42 give x = (100 - 44) / 2 = 28, so the ink spans 30..70.
                x = (getWidth() - getPaddingLeft() - getPaddingRight()
                        - drawBounds.left - drawBounds.right) / 2 + getPaddingLeft();
                break;
        }
        switch (verticalGravity) {
            case 0:
                y = getPaddingTop() - drawBounds.top;
                break;
            case 2:
                y = getHeight() - getPaddingBottom() - drawBounds.bottom;
                break;
            default:
                // Same centering around the baseline: height 50 and bounds -20..5 give y = (50 +
                // 20 - 5) / 2 = 32, so the ink spans 12..37.
                y = (getHeight() - getPaddingTop() - getPaddingBottom()
                        - drawBounds.top - drawBounds.bottom) / 2 + getPaddingTop();
                break;
        }
        canvas.drawText(displayText, x, y, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;

        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        // Wrap-content or unconstrained width keeps the full text; the AT_MOST branch below may
        // still cap the measured width.
        if (wMode == MeasureSpec.UNSPECIFIED || getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Natural size
            displayText = text;
            drawBounds.set(textBounds);
        } else {
            // Ellipsize if text doesn't fit
            int maxAvailableWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            // Empty text is never ellipsized; the shortened text is re-measured because its bounds
            // differ from textBounds.
            if (textBounds.width() > maxAvailableWidth && StringUtilsKt.isNotEmpty(text)) {
                CharSequence out = TextUtils.ellipsize(text, paint, maxAvailableWidth, TextUtils.TruncateAt.END);
                displayText = out.toString();
                paint.getTextBounds(displayText, 0, displayText.length(), drawBounds);
            } else {
                displayText = text;
                drawBounds.set(textBounds);
            }
        }

        // Width from the chosen bounds plus padding, capped by an AT_MOST limit; EXACTLY takes the
        // given size as is.
        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                width = drawBounds.width() + getPaddingLeft() + getPaddingRight();
                break;
            case MeasureSpec.AT_MOST:
                width = Math.min(drawBounds.width() + getPaddingLeft() + getPaddingRight(),
                        MeasureSpec.getSize(widthMeasureSpec));
                break;
            default:
                width = MeasureSpec.getSize(widthMeasureSpec);
                break;
        }

        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.UNSPECIFIED:
                height = drawBounds.height() + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(drawBounds.height() + getPaddingTop() + getPaddingBottom(),
                        MeasureSpec.getSize(heightMeasureSpec));
                break;
            default:
                height = MeasureSpec.getSize(heightMeasureSpec);
                break;
        }

        setMeasuredDimension(width, height);
    }

    public void setFontStyle(int fontStyle) {
        if (this.fontStyle != fontStyle) {
            this.fontStyle = fontStyle;
            Typeface resolved = paint.getTypeface();
            // Restyles the paint's current typeface, so an already applied family is kept.
            resolved = Typeface.create(resolved, FONT_STYLES[fontStyle]);
            TypefaceUtils.setTypeface(paint, resolved, FONT_STYLES[fontStyle]);
            // As in setTextSize, the constructor measures the text itself.
            if (text != null) {
                paint.getTextBounds(text, 0, text.length(), textBounds);
                requestLayout();
                invalidate();
            }
        }
    }

    public void setText(@Nullable String text) {
        if (text == null) {
            text = "";
        }
        // Equal text keeps the current layout; a change re-measures and requests layout, so
        // onMeasure decides ellipsizing again.
        if (!this.text.equals(text)) {
            this.text = text;
            displayText = text;
            paint.getTextBounds(text, 0, text.length(), textBounds);
            requestLayout();
        }
    }

    public void setTextColor(@ColorInt int color) {
        if (textColor != color) {
            textColor = color;
            paint.setColor(color);
            invalidate();
        }
    }

    public void setTextSize(int textSize) {
        if (this.textSize != textSize) {
            this.textSize = textSize;
            paint.setTextSize(textSize);
            // The constructor sets the size before text and textBounds exist and measures them
            // itself afterwards.
            if (text != null) {
                paint.getTextBounds(text, 0, text.length(), textBounds);
                requestLayout();
                invalidate();
            }
        }
    }
}
