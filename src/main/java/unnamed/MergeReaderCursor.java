/*
 * Maps one global row position onto a sub-cursor and a local position within it, where the offset
 * of a sub-cursor is the total count of all sub-cursors before it. Each move starts from the
 * current sub-cursor and walks forward or backward one sub-cursor at a time, so nearby moves stay
 * cheap. The total count is computed once and then cached.
 */
package unnamed;

/**
 * A MergeReaderCursor accepts multiple cursors and uses them as if they were one cursor.
 */
public class MergeReaderCursor<DATA> extends Cursor2<DATA> {
    private final Cursor2<DATA>[] cursors;

    /**
     * Sum of the sub-cursor counts. It stays -1 until the first getCount call and is never
     * refreshed afterwards.
     */
    private int cachedCount = -1;
    /**
     * Global position, where -1 means the cursor has not yet been moved.
     */
    private int position = -1;
    private boolean closed = false;

    // The current sub-cursor and its index.
    private Cursor2<DATA> currentCursor;
    private int currentIndex = -1;

    public MergeReaderCursor(final Cursor2<DATA>[] cursors) {
        this.cursors = cursors;
    }

    @Override
    public DATA get() {
        // When the total is 0 both checks are true, so get always throws on an empty merge.
        if (isBeforeFirst() || isAfterLast()) {
            throw new IllegalStateException(
                    "Cannot get data from this MergeReaderCursor "
                            + "(did you moveToFirst?)");
        }
        return currentCursor.get();
    }

    @Override
    public void close() {
        for (final Cursor2<DATA> cursor : cursors) {
            cursor.close();
        }
        closed = true;
    }

    @Override
    public int getCount() {
        if (cachedCount == -1) {
            int count = 0;
            for (int i = 0; i < cursors.length; i++) {
                count += Preconditions2.checkNotNull(cursors[i]).getCount();
            }
            cachedCount = count;
        }
        return cachedCount;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public boolean isAfterLast() {
        return getCount() == 0 || position == getCount();
    }

    public boolean isBeforeFirst() {
        return getCount() == 0 || position == -1;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    @Override
    public boolean moveToFirst() {
        return moveToPosition(0);
    }

    @Override
    public boolean moveToNext() {
        return moveToPosition(position + 1);
    }

    @Override
    public boolean moveToPosition(final int position) {
        // An out-of-range request leaves the current position untouched.
        if (position < 0 || position >= getCount()) {
            // Out of range.
            return false;
        }

        if (position == this.position) {
            // Already at this position.
            return true;
        }

        Cursor2<DATA> cursor;
        int index, offset;
        // The offset is recovered as the global position minus the current sub-cursor's own
        // position, which holds only if that sub-cursor has not been moved on its own since.
        if (this.position == -1) {
            index = offset = 0;
            cursor = cursors[index];
        } else {
            index = currentIndex;
            cursor = currentCursor;
            offset = this.position - cursor.getPosition();
        }

        // Look for the right cursor.
        while (position < offset || position >= offset + cursor.getCount()) {
            // Example with counts 3, 5 and 2: target 6 starting from offset 0 passes cursor 0
            // (offset becomes 3) and stops in cursor 1 at local position 3. Going back to target 2
            // from there steps to cursor 0 with offset 0.
            if (position < offset) {
                cursor = cursors[--index];
                offset -= cursor.getCount();
            } else {
                offset += cursor.getCount();
                cursor = cursors[++index];
            }
        }

        // State changes only when the sub-cursor accepts the move; otherwise the method returns
        // false and the old position is kept.
        if (cursor.moveToPosition(position - offset)) {
            currentIndex = index;
            currentCursor = cursor;
            this.position = position;
            return true;
        }
        return false;
    }
}
