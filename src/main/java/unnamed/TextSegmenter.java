package unnamed;

/**
 * Splits a suggestion field's text into segments: the segment around the cursor is what the field
 * looks suggestions up for, as a query of type T.
 */
public abstract class TextSegmenter<T> {

    /** The segment of text around index, or null where index stands in none. */
    public abstract Range findSegmentRange(CharSequence text, int index);

    /** The text as the segments are found in it. */
    public abstract CharSequence normalizeText(CharSequence text);

    /** The query that a segment's text stands for. */
    public abstract T toQuery(CharSequence segment);
}
