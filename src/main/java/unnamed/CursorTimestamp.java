package unnamed;

/**
 * A timeline cursor given as a timestamp (JsonCursorTimestamp's "cursor").
 */
public class CursorTimestamp {
    public final long cursor;

    public CursorTimestamp(long cursor) {
        this.cursor = cursor;
    }
}
