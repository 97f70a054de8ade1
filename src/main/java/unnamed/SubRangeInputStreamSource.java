/*
 * Offsets are clamped into the wrapped source's bounds, so the range always lies between 0 and
 * source.length(). For example, a source of 100 bytes with start 90 and length 20 gives a range
 * from 90 to 100, so length() returns 10. Reads are positioned relative to the start of the range
 * and clipped to its end.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStreamSource} implementation that represents a sub-range of another
 * {@link InputStreamSource}, e.g., a subset of its bytes.
 */
public final class SubRangeInputStreamSource extends InputStreamSource {

    private final InputStreamSource source;
    private final long startOffset;
    private final long endOffset;

    public SubRangeInputStreamSource(InputStreamSource source, long startOffset, long length) {
        // Must be assigned before clampOffset runs, because clampOffset reads the source's length.
        this.source = source;
        this.startOffset = clampOffset(startOffset);
        // The end is clamped from the already-clamped start, so a start below 0 shifts the whole
        // window to begin at 0.
        this.endOffset = clampOffset(this.startOffset + length);
    }

    private final long clampOffset(long offset) {
        if (offset < 0L) {
            return 0L;
        } else if (offset > source.length()) {
            return source.length();
        } else {
            return offset;
        }
    }

    @Override
    public final long length() {
        return endOffset - startOffset;
    }

    @Override
    protected final InputStream openStreamAt(long startPos, long length) throws IOException {
        // With the range 90 to 100, openStreamAt(5, 10) starts at 95, and the end 105 is clipped
        // to 100, so 5 bytes are opened from 95.
        long clampedStartOffset = Math.min(clampOffset(startOffset + startPos), endOffset);
        long clampedEndOffset = Math.min(clampOffset(clampedStartOffset + length), endOffset);
        return source.openStreamAt(clampedStartOffset, clampedEndOffset - clampedStartOffset);
    }

    @Override
    public final void close() throws IOException {
        // The wrapped source is not closed here.
    }

}
