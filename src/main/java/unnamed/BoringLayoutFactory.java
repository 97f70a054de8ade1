/*
 * Wraps the eleven-argument BoringLayout constructor in a static factory that passes every
 * argument through unchanged, with the fallback line-spacing flag last. No checks or defaults are
 * added here.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class BoringLayoutFactory {
    public static BoringLayout create(CharSequence text, TextPaint textPaint, int maxLineWidth, Layout.Alignment alignment, float spacingMulti, float spacingAdd, BoringLayout.Metrics metrics, boolean includePadding, TextUtils.TruncateAt ellipsizeWhere, int ellipsizeWidth, boolean useFallbackSpacing) {
        return new BoringLayout(text, textPaint, maxLineWidth, alignment, spacingMulti, spacingAdd, metrics, includePadding, ellipsizeWhere, ellipsizeWidth, useFallbackSpacing);
    }
}
