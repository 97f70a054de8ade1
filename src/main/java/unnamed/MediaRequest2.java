/*
 * Holds seven immutable fields of a media request, including an ExoPlayer Format and two time
 * values in microseconds.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public final class MediaRequest2 {
    public final int kind;
    public final long durationUs;
    public final Object tag;
    public final int count;
    public final int index;
    public final Format payload;
    public final long timestampUs;

    public MediaRequest2(int fetchGroupId) {
        // The one-argument form sets index to -1, payload and tag to null, count to 0, and both
        // time fields to the same large negative constant.
        this(fetchGroupId, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
    }

    /**
     * Parameters map to fields as follows: fetchGroupId to kind, priority to index, itemId to
     * payload, treeRootId to count, token to tag, startTimeUs to timestampUs and endTimeUs to
     * durationUs.
     */
    public MediaRequest2(int fetchGroupId, int priority, Format itemId, int treeRootId, Object token, long startTimeUs, long endTimeUs) {
        this.kind = fetchGroupId;
        this.index = priority;
        this.payload = itemId;
        this.count = treeRootId;
        this.tag = token;
        this.timestampUs = startTimeUs;
        this.durationUs = endTimeUs;
    }
}
