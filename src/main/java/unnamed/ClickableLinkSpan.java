package unnamed;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable span of text drawn as a link: in the given colour (else the second colour given, else the
 * theme's link colour), underlined or not, bold or not. Subclasses say what a tap does.
 */
public abstract class ClickableLinkSpan extends ClickableSpan {

    private final int color;
    private final boolean underline;
    private final boolean bold;

    public ClickableLinkSpan(int color, Integer fallbackColor, boolean underline, boolean bold) {
        this.color = color != 0 ? color : fallbackColor != null ? fallbackColor : 0;
        this.underline = underline;
        this.bold = bold;
    }

    public ClickableLinkSpan(int color, Integer fallbackColor, boolean underline) {
        this(color, fallbackColor, underline, false);
    }

    /** A link in the theme's link colour, not underlined. */
    public ClickableLinkSpan(Context context) {
        this(ColorResolver2.resolve(context, android.R.attr.textColorLink), null, false, false);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color != 0 ? color : paint.linkColor);
        paint.setUnderlineText(underline);
        if (bold) {
            paint.setFakeBoldText(true);
        }
    }
}
