package unnamed;

/**
 * A segment of a text: from start (included) to end (excluded).
 */
public class Range {
    public final int start;
    public final int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
