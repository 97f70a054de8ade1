package unnamed;

import android.text.Spanned;

/**
 * Segmenter that finds the range of text around an index from the spans attached to the text.
 */
public abstract class SpannedTextSegmenter<T> extends TextSegmenter<T> {

    @Override
    public final Range findSegmentRange(CharSequence text, int index) {
        // A negative index has no segment, so getWordAt returns an empty string.
        if (index < 0) {
            return null;
        }

        // Text without spans is a single segment
        if (!(text instanceof Spanned)) {
            return new Range(0, text.length());
        }

        int start = 0;
        int stop = text.length();

        Spanned spanned = (Spanned) text;
        Span[] spans = spanned.getSpans(0, spanned.length(), Span.class);
        for (Span span : spans) {
            int spanStart = spanned.getSpanStart(span);
            int spanStop = spanned.getSpanEnd(span);

            // The bounds are strict, so an index exactly at a span edge falls into the gap beside
            // it.
            if (spanStart < index && index < spanStop) {
                // Target span -> return immediately
                return new Range(spanStart, spanStop);
            } else if (spanStop <= index && start < spanStop) {
                // The latest span end at or before index becomes the start of the gap.
                start = spanStop;
            }
            // This check runs separately from the branch above: the earliest span start at or
            // after index becomes the stop of the gap.
            if (index <= spanStart && spanStart < stop) {
                stop = spanStart;
            }
        }

        // Skip a single space after the preceding span
        if (start < spanned.length()
                && spanned.charAt(start) == ' '
                && start < stop) {
            ++start;
        }

        // For example, in "ab cd" with a span over [0,2) and index 4, start goes to 2 and then
        // skips the space to 3, giving [3,5).
        return new Range(start, stop);
    }

    @Override
    public final CharSequence normalizeText(CharSequence text) {
        return text;
    }

    /**
     * Returns the trimmed text of the segment at index {@code index}, or an empty string if there
     * is no segment.
     */
    public String getWordAt(CharSequence text, int index) {
        Range range = findSegmentRange(text, index);
        String word = range != null ? text.subSequence(range.start, range.end).toString() : "";
        return word.trim();
    }
}
