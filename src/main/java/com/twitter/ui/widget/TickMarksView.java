/*
 * Draws rows of vertical tick marks across the view's width for an integer range, with optional
 * text labels. Each TickMark in the array is drawn in turn as its own pass, with range values
 * scaled to pixels. A pass skips values that are multiples of the preceding mark's interval.
 * Passes stop once ticks would sit closer than minSpacing. Setters store state and invalidate only
 * when a value changes, and onDraw reads that state at draw time.
 */
package com.twitter.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import unnamed.ColorRes;
import unnamed.ColorResolver2;
import unnamed.Styleable;
import unnamed.TypefaceProvider;
import unnamed.TypefaceUtils;

@UiThread
public class TickMarksView extends View {

    @NonNull
    private final Paint paint = new Paint();

    /**
     * Pixel gap below which a mark past the first tickLimit entries ends drawing; 0 when not set
     * in XML.
     */
    private final float minSpacing;
    private final float strokeWidth;
    private final float labelOffsetX;
    private final float labelOffsetY;
    private final float textHeight;

    private int rangeStart;
    private int rangeEnd;
    private int textAlpha;
    /**
     * Count of leading marks drawn whatever their spacing; at the default 0, every mark is
     * spacing-checked.
     */
    private int tickLimit;
    private boolean showLabels;

    @Nullable
    private TickMark[] tickMarks;

    public TickMarksView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickMarksView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint.setAntiAlias(false);
        paint.setColor(ColorResolver2.resolveColor(context, ColorRes.tickMarkColor));
        TypefaceUtils.applyTypeface(paint, TypefaceProvider.getInstance(context));

        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.TickMarksView, defStyleAttr, 0);
        try {
            minSpacing = a.getDimensionPixelSize(Styleable.TickMarksView_minSpacing, 0);
            strokeWidth = a.getDimensionPixelSize(Styleable.TickMarksView_strokeWidth, 0);
            labelOffsetX = a.getDimensionPixelSize(Styleable.TickMarksView_labelOffsetX, 0);
            labelOffsetY = a.getDimensionPixelSize(Styleable.TickMarksView_labelOffsetY, 0);

            int textSize = a.getDimensionPixelSize(Styleable.TickMarksView_textSize, 0);
            // Zero, the XML default, keeps the Paint's own text size.
            if (textSize > 0) {
                paint.setTextSize(textSize);
            }
        } finally {
            a.recycle();
        }
        // Measured after the text size is set; the digit's height places each label's baseline
        // just below the top of its tick.
        Rect r = new Rect();
        paint.getTextBounds("8", 0, 1, r);
        textHeight = r.height();
    }

    public void setRange(int min, int max) {
        if (rangeStart != min || rangeEnd != max) {
            rangeStart = min;
            rangeEnd = max;
            invalidate();
        }
    }

    public void setShowLabels(boolean showLabels) {
        if (this.showLabels != showLabels) {
            this.showLabels = showLabels;
            invalidate();
        }
    }

    public void setTickLimit(int tickLimit) {
        if (this.tickLimit != tickLimit) {
            this.tickLimit = tickLimit;
            invalidate();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        if (tickMarks == null) {
            return;
        }

        final int rangeSpan = rangeEnd - rangeStart;
        if (rangeStart >= rangeEnd) {
            // nothing to draw for an empty range
            return;
        }

        float h = getHeight();
        float bottom = getHeight();
        float w = getWidth();
        // Pixels per range unit; rangeSpan is positive here. For example, width 300 and range 0 to
        // 60 give 5, so an interval of 10 puts ticks 50 px apart.
        float dtp = w / (float) rangeSpan;
        int prev = Integer.MAX_VALUE;
        int len = tickMarks.length;

        for (int i = 0; i < len; i++) {
            TickMark tickMark = tickMarks[i];
            int interval = tickMark.interval;
            // A failing mark returns rather than continuing, so no later mark in the array is
            // drawn either.
            if (i >= tickLimit && interval * dtp < minSpacing) {
                return;
            }
            // position is the tick's height as a fraction of the view height; each line runs from
            // y down to the bottom edge.
            float y = bottom - h * tickMark.position;
            paint.setStrokeWidth(tickMark.widthScale * strokeWidth);
            paint.setAlpha(tickMark.alpha);
            // tickValue is rangeStart rounded down to a multiple of interval, and tick is the
            // offset to the next multiple; interval must be nonzero or the modulo throws. For
            // rangeStart 23 and interval 10, tickValue is 20 and tick is 7, so the first line sits
            // at 7*dtp and carries value 30 after the increment. When rangeStart is already a
            // multiple, tick equals interval and nothing is drawn at x 0.
            int tickValue = rangeStart - (rangeStart % interval);
            int tick = interval - (rangeStart % interval);
            for (float x = tick * dtp; x < w; x = tick * dtp) {
                tickValue += interval;
                tick += interval;

                // Ticks already drawn by the previous, coarser tick mark are skipped
                if (tickValue % prev != 0) {
                    canvas.drawLine(x, y, x, bottom, paint);

                    // Draw label if exists
                    if (showLabels) {
                        String label = tickMark.formatLabel(tickValue);
                        if (label != null) {
                            // Labels use textAlpha with anti-aliasing; both are restored
                            // afterwards so the next line keeps the mark's own settings.
                            paint.setAlpha(textAlpha);
                            paint.setAntiAlias(true);
                            canvas.drawText(label, x + labelOffsetX, y + textHeight + labelOffsetY, paint);
                            paint.setAntiAlias(false);
                            paint.setAlpha(tickMark.alpha);
                        }
                    }
                }
            }
            prev = interval;
        }
    }

    public void setTextAlpha(int alpha) {
        if (textAlpha != alpha) {
            textAlpha = alpha;
            invalidate();
        }
    }

    public void setTickMarks(@Nullable TickMark[] tickMarks) {
        // Compares by reference, so passing the same array again after changing its contents does
        // not redraw.
        if (this.tickMarks != tickMarks) {
            this.tickMarks = tickMarks;
            invalidate();
        }
    }

    public static class TickMark {

        public final int interval;
        public final float position;
        public final float widthScale;
        public final int alpha;

        public TickMark(int interval, float position, float widthScale, int alpha) {
            this.interval = interval;
            this.position = position;
            this.widthScale = widthScale;
            this.alpha = alpha;
        }

        /**
         * @return null if label can't be formatted for this value, otherwise the label text.
         */
        @Nullable
        public String formatLabel(int value) {
            // Base marks never have a label; a subclass overrides this to return text for a tick
            // value.
            return null;
        }
    }
}
