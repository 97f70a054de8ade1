/*
 * Shows a drawable inline in text, sized from the paint's font height and drawn level with the
 * text. getSize works out the size, sets the drawable's bounds and records the width. draw then
 * reads those bounds, so the measuring pass must run before drawing, which is the usual order for
 * text layout. The default height ratio is 0.75.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TextHeightImageSpan extends ImageSpan {
    public final float heightRatio;
    /**
     * This field holds the width last returned by getSize and is written here but not read.
     */
    public int measuredWidth;

    public TextHeightImageSpan(@NonNull Drawable drawable) {
        this(drawable, 0.75f);
    }

    public TextHeightImageSpan(@NonNull Drawable drawable, float f) {
        super(drawable, 0);
        this.heightRatio = f;
    }

    @Override
    public final void draw(@NonNull Canvas canvas, @NonNull CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.save();
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int height = fontMetricsInt.descent - fontMetricsInt.ascent;
        // A drawable shorter than the text is shifted by half the gap. For example, a drawable 15
        // high in text 20 high moves up by 2.5.
        if (drawable.getBounds().height() < height) {
            canvas.translate(0.0f, (drawable.getBounds().height() - height) / 2.0f);
        }
        // This lifts the image from the line bottom so that its bottom edge sits at the baseline
        // plus the descent.
        canvas.translate(0.0f, -(bottom - (fontMetricsInt.descent + y)));
        super.draw(canvas, charSequence, start, end, x, top, y, bottom, paint);
        canvas.restore();
    }

    @Override
    public final int getSize(@NonNull Paint paint, @NonNull CharSequence charSequence, int start, int end, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
        Drawable drawable = getDrawable();
        // With ascent -16 and descent 4 the text height is 20, so the target height is 15.
        int height = (int) ((fontMetricsInt2.descent - fontMetricsInt2.ascent) * this.heightRatio);
        int width;
        // If the intrinsic height is 30 and the width 60, the size becomes 30 by 15. If the
        // intrinsic size is 10 by 10, it is kept. A non-positive intrinsic height gives a square
        // as wide as the target height.
        if (height < drawable.getIntrinsicHeight()) {
            // Scale the drawable down to the text height, keeping its aspect ratio.
            width = (int) (height * ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()));
        } else if (drawable.getIntrinsicHeight() > 0) {
            width = drawable.getIntrinsicWidth();
            height = drawable.getIntrinsicHeight();
        } else {
            width = height;
        }
        // These bounds are what draw measures against.
        drawable.setBounds(0, 0, width, height);
        this.measuredWidth = width;
        // The passed font metrics are left unchanged, so the span does not alter the line's
        // height.
        return width;
    }
}
