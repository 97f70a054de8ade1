package unnamed;

/**
 * A span that marks a segment of its own in a suggestion field's text (SpannedTextSegmenter).
 */
public interface Span {
}
