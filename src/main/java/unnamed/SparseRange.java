/*
 * Holds a token span from start to end with a SparseIntArray mapping, an offset, a limit, a tag
 * and a mutable dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;

public class SparseRange {
    public final int start;
    public final int end;
    public final SparseIntArray mapping;
    public final int offset;
    public final int limit;
    /**
     * The only non-final field; it starts false, and this class never changes it.
     */
    public boolean dirty;
    public final int tag;

    /**
     * Uses offset 0, no limit and tag -1.
     */
    public SparseRange(int tokenStart, int tokenEnd, SparseIntArray assignments) {
        this(tokenStart, tokenEnd, assignments, 0, Integer.MAX_VALUE, -1);
    }

    public SparseRange(int tokenStart, int tokenEnd, SparseIntArray assignments, int offset, int limit, int tag) {
        // start must be 0 or more and end at least start, so (3, 3), an empty span, passes and (3,
        // 2) does not.
        Preconditions4.checkArgument(tokenStart >= 0 && tokenEnd >= tokenStart);
        start = tokenStart;
        end = tokenEnd;
        mapping = assignments;
        this.offset = offset;
        this.limit = limit;
        this.tag = tag;
    }
}
