/*
 * Image span that sizes its drawable from the text's font height and shifts it vertically when
 * drawing. getSize sets the drawable's bounds and records the width, and draw reads those bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class ScaledImageSpan extends ImageSpan {

  private int width;
  private final float scale;

  public ScaledImageSpan(Drawable b, int verticalAlignment) {
    this(b, verticalAlignment, 0.75f);
  }


  /**
   * Creates an {@link ImageSpan} from {@code b} such that the image is vertically centered in the text.
   * The image height is limited to {@code scale} times the text's height.
   */
  public ScaledImageSpan(Drawable b, int verticalAlignment, float scale) {
    super(b, verticalAlignment);
    this.scale = scale;
  }

  public int getWidth() {
    return width;
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    canvas.save();
    final Drawable drawable = getDrawable();
    Paint.FontMetricsInt fm = paint.getFontMetricsInt();
    int textHeight = fm.descent - fm.ascent;
    int drHeight = drawable.getBounds().height();

    // Only a drawable shorter than the text moves, and the offset is negative. Example: drawable
    // height 30 and text height 40 give -5, raising it by half the difference.
    if (drHeight < textHeight) {
      float yOffset = (drawable.getBounds().height() - textHeight) / 2.f;
      canvas.translate(0, yOffset);
    }
    // Raises the image by the gap between the line bottom and the text's descent line; save and
    // restore keep both shifts off later drawing.
    canvas.translate(0, -(bottom - (y + fm.descent)));
    super.draw(canvas, text, start, end, x, top, y, bottom, paint);
    canvas.restore();
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
    int fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
    final Drawable drawable = getDrawable();
    // Example: font height 40 and scale 0.75 give a 30 by 30 box; a 60-wide, 120-high drawable is
    // taller, so the width becomes 30 × 0.5 = 15. One at most 30 high keeps its intrinsic size;
    // one with no positive intrinsic height stays 30 by 30.
    int w = (int) (fontHeight * scale);
    int h = w;

    if (w < drawable.getIntrinsicHeight()) {
      final float ratio = drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
      w = (int) (w * ratio);
    } else if (drawable.getIntrinsicHeight() > 0) {
      w = drawable.getIntrinsicWidth();
      h = drawable.getIntrinsicHeight();
    }
    drawable.setBounds(0, 0, w, h);
    this.width = w;
    return w;
  }

}
