/*
 * Holds per-fragment sample tables and an optional encryption data buffer for a media track
 * parser. ensureCapacity sizes the arrays before they are filled. setBufferPosition resets the
 * buffer and marks it as needing data, which one of the two read methods then supplies. clear
 * resets counters and flags between fragments but keeps the arrays for reuse.
 */
package unnamed;

import java.io.IOException;

final class TrackFragment {
    public TrackEncryption trackEncryption;
    public long dataOffset;
    public long auxiliaryOffset;
    public long dataStart;
    public int sampleCount;
    public int sampleCapacity;
    public boolean hasSampleEncryption;
    public ParsableBit pendingEncryption;
    public boolean bufferNeedsFill;
    public long fragmentStartTime;
    public boolean isFragmentStart;
    /**
     * The arrays start empty and are reallocated rather than copied when too small, so growing
     * them discards their old contents.
     */
    public long[] sampleSizes = new long[0];
    public int[] sampleFlags = new int[0];
    public int[] sampleOffsets = new int[0];
    public int[] sampleDurations = new int[0];
    public long[] sampleTimes = new long[0];
    public boolean[] sampleIsKeyframe = new boolean[0];
    public boolean[] sampleIsEncrypted = new boolean[0];

    public final ParsableBuffer buffer = new ParsableBuffer();

    public TrackFragment() {
    }

    public void readSampleData(MediaInput dataReader) throws IOException {
        // Reads exactly limit() bytes, the length set by setBufferPosition, then rewinds so
        // reading starts at zero.
        dataReader.readFully(buffer.getData(), 0, buffer.limit());
        buffer.setPosition(0);
        bufferNeedsFill = false;
    }

    public void readFromBuffer(ParsableBuffer parsableBuffer) {
        parsableBuffer.readBytes(buffer.getData(), 0, buffer.limit());
        buffer.setPosition(0);
        bufferNeedsFill = false;
    }

    public long getSampleEndOffset(int i) {
        // Adds the sample's duration to its time, so i must be below the capacity set by
        // ensureCapacity.
        return sampleTimes[i] + sampleDurations[i];
    }

    public void setBufferPosition(int i) {
        buffer.reset(i);
        hasSampleEncryption = true;
        bufferNeedsFill = true;
    }

    public void ensureCapacity(int count, int capacity) {
        sampleCount = count;
        sampleCapacity = capacity;
        // sampleSizes and sampleFlags are sized by count and the rest by capacity; the length of
        // sampleFlags alone decides whether both of the first two grow.
        if (sampleFlags.length < count) {
            sampleSizes = new long[count];
            sampleFlags = new int[count];
        }
        if (sampleOffsets.length < capacity) {
            // Grow with 25% headroom
            int newCapacity = (capacity * 125) / 100;
            sampleOffsets = new int[newCapacity];
            sampleDurations = new int[newCapacity];
            sampleTimes = new long[newCapacity];
            sampleIsKeyframe = new boolean[newCapacity];
            sampleIsEncrypted = new boolean[newCapacity];
        }
    }

    /**
     * Resets counters and flags only; array contents and the buffer are left in place.
     */
    public void clear() {
        sampleCount = 0;
        fragmentStartTime = 0L;
        isFragmentStart = false;
        hasSampleEncryption = false;
        bufferNeedsFill = false;
        pendingEncryption = null;
    }

    public boolean isSampleEncrypted(int i) {
        // The flag is checked first, so the per-sample array is read only when encryption data is
        // present.
        return hasSampleEncryption && sampleIsEncrypted[i];
    }
}
