package unnamed;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;

/**
 * Applies spans to marked parts of a text. In "Read {{}}more{{}} here" with the marker "{{}}",
 * the first span covers "more" and the markers go away. A marker without a partner stands for
 * an icon: it becomes one space that carries the next span.
 */
public final class IconTextFormatter {
    private IconTextFormatter() {
    }

    public static Spanned format(Object[] spans, String text, String marker) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        int spanIndex = 0;
        int from = 0;
        while (true) {
            final int open = text.indexOf(marker, from);
            if (open < 0) {
                builder.append(text, from, text.length());
                break;
            }
            builder.append(text, from, open);
            final int close = text.indexOf(marker, open + marker.length());
            final int start = builder.length();
            if (close < 0) {
                builder.append(' ');
                from = open + marker.length();
            } else {
                builder.append(text, open + marker.length(), close);
                from = close + marker.length();
            }
            if (spanIndex < spans.length && spans[spanIndex] != null) {
                builder.setSpan(spans[spanIndex], start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spanIndex++;
        }
        return builder;
    }

    public static Spanned getSpannedText(Object[] spans, String text, String marker) {
        return format(spans, text, marker);
    }

    public static Spanned applySpans(Object[] spans, String text, String marker) {
        return format(spans, text, marker);
    }

    /** The whole text in the given color. */
    public static Spanned format(String text, int color) {
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(color), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** Puts the link in place of the first marker, as a link to itself. */
    public static Spanned replaceWithLink(String text, String marker, String link) {
        final SpannableStringBuilder builder = new SpannableStringBuilder(text);
        final int at = text.indexOf(marker);
        if (at >= 0) {
            builder.replace(at, at + marker.length(), link);
            builder.setSpan(new URLSpan(link), at, at + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Replaces the text that span covers. The span then covers the replacement when keepSpan is
     * set, and is removed otherwise. A span that is not attached changes nothing.
     */
    public static void replaceSpan(Editable text, Object span, CharSequence replacement, boolean keepSpan) {
        final int start = text.getSpanStart(span);
        final int end = text.getSpanEnd(span);
        if (start < 0 || end < start) {
            return;
        }
        text.removeSpan(span);
        text.replace(start, end, replacement);
        if (keepSpan && replacement.length() > 0) {
            text.setSpan(span, start, start + replacement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
