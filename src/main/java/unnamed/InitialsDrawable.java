/*
 * Shape drawable that fills its shape with a background color and draws a text string centered on
 * top. The text size is half the smaller of the given width and height, and those same values are
 * reported as the intrinsic size.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

public class InitialsDrawable extends ShapeDrawable {
    private final int intrinsicWidth;
    private final int intrinsicHeight;
    private final Paint textPaint;
    private CharSequence text;

    public InitialsDrawable(Resources resources, Shape shape, int width, int height, int backgroundColorRes,
                            int textColorRes, CharSequence text) {
        super(shape);
        this.intrinsicWidth = width;
        this.intrinsicHeight = height;
        // The inherited shape paint holds the background. textPaint is separate, so alpha and
        // color filter changes affect only the text.
        getPaint().setColor(resources.getColor(backgroundColorRes));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(resources.getColor(textColorRes));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        // Uses integer division: width 48 and height 40 give 40 / 2 = 20 pixels.
        textPaint.setTextSize(Math.min(width, height) / 2);
        this.text = text;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = this.getBounds();
        int xPos = bounds.width() / 2;
        // The baseline is shifted by half of (ascent + descent), and ascent is negative. With
        // ascent -15 and descent 5, the baseline sits 5 pixels below the center, so the glyphs are
        // vertically centered.
        float yPos = (bounds.height() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2.0F);

        canvas.drawText(text.toString(), xPos, yPos, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the text alpha changes; the background paint keeps its alpha.
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever the colors.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }
}
