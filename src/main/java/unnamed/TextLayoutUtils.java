package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Layouts of a text view that draws its own StaticLayout: how many lines fit its height, text cut
 * to a line limit with an ellipsis and an expand (or collapse) link, and the room that its minimum
 * line count asks for below the text.
 */
public final class TextLayoutUtils {
    private static final String ELLIPSIS = "\u2026";

    private TextLayoutUtils() {
    }

    /**
     * The number of lines of this paint that fit the height that the measure spec gives after
     * padding, at least minLines and at least one; -1 (no limit) when the spec gives no height.
     */
    public static int computeMaxLines(TextPaint paint, int width, Layout.Alignment alignment, float spacingMult,
            int spacingAdd, int heightMeasureSpec, int minLines, int paddingTop, int paddingBottom) {
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            return -1;
        }
        int available = View.MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom;
        StaticLayout oneLine = new StaticLayout("A", paint, width, alignment, spacingMult, spacingAdd, false);
        int lineHeight = oneLine.getLineBottom(0) - oneLine.getLineTop(0);
        int lines = lineHeight > 0 ? available / lineHeight : 1;
        return Math.max(lines, Math.max(minLines, 1));
    }

    /**
     * The text laid out in at most maxLines lines. Longer text is cut at the end of a word where it
     * can be and ends in an ellipsis, followed by the expand link when the view is expandable; text
     * that fits while the view is expanded ends in the collapse link. The links take linkColor and
     * call the listener's onShow (expand) and onHide (collapse).
     */
    public static StaticLayout createEllipsizedLayout(CharSequence text, TextPaint paint, int width,
            Layout.Alignment alignment, float spacingMult, int spacingAdd, boolean includePad, int maxLines,
            boolean expandable, boolean expanded, CharSequence expandText, CharSequence collapseText,
            int linkColor, VisibilityCallbacks listener) {
        StaticLayout full = new StaticLayout(text, paint, width, alignment, spacingMult, spacingAdd, includePad);
        if (full.getLineCount() <= maxLines) {
            if (expandable && expanded && !TextUtils.isEmpty(collapseText)) {
                SpannableStringBuilder withLink = new SpannableStringBuilder(text).append(' ');
                appendLink(withLink, collapseText, linkColor, listener, false);
                return new StaticLayout(withLink, paint, width, alignment, spacingMult, spacingAdd, includePad);
            }
            return full;
        }
        SpannableStringBuilder suffix = new SpannableStringBuilder(ELLIPSIS);
        if (expandable && !TextUtils.isEmpty(expandText)) {
            suffix.append(' ');
            appendLink(suffix, expandText, linkColor, listener, true);
        }
        int end = full.getLineEnd(maxLines - 1);
        while (end > 0) {
            SpannableStringBuilder cut = cut(text, end).append(suffix);
            StaticLayout layout = new StaticLayout(cut, paint, width, alignment, spacingMult, spacingAdd, includePad);
            if (layout.getLineCount() <= maxLines) {
                return layout;
            }
            int wordEnd = TextUtils.lastIndexOf(text, ' ', end - 1);
            end = wordEnd > 0 ? wordEnd : end - 1;
        }
        return new StaticLayout(suffix, paint, width, alignment, spacingMult, spacingAdd, includePad);
    }

    /** The height of the lines that minLines asks for beyond the layout's own lines, else 0. */
    public static int getExtraPadding(Layout layout, TextPaint paint, int minLines) {
        int missing = minLines - layout.getLineCount();
        return missing > 0 ? missing * paint.getFontMetricsInt(null) : 0;
    }

    private static SpannableStringBuilder cut(CharSequence text, int end) {
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return new SpannableStringBuilder(text, 0, end);
    }

    private static void appendLink(SpannableStringBuilder builder, CharSequence label, int color,
            VisibilityCallbacks listener, boolean expand) {
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener == null) {
                    return;
                }
                if (expand) {
                    listener.onShow();
                } else {
                    listener.onHide();
                }
            }

            @Override
            public void updateDrawState(android.text.TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
