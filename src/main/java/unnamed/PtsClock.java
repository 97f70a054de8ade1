/*
 * Shifts timestamps onto a start value by an offset fixed at the first timestamp after reset;
 * unwrapTimestamp first unwraps 33-bit 90 kHz PTS values. State sits behind the object's monitor.
 * waitForOffset either stores a per-thread base for a deferred start or blocks until
 * adjustTimestamp fixes the offset.
 */
package unnamed;

/**
 * A clock for maintaining presentation time stamps (PTS) in microseconds.
 */

public final class PtsClock {

    /**
     * Unknown-time sentinel, one above Long.MIN_VALUE; it also marks an unset offset or last PTS.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    /**
     * Start value meaning the offset base arrives later, through waitForOffset on the converting
     * thread.
     */
    private static final long NO_TIMESTAMP_DEFERRED = 9223372036854775806L;

    private final ThreadLocal<Long> waitingOffset = new ThreadLocal<>();

    private long lastRawTimestamp;
    private long offset;
    private long lastPts;

    public PtsClock(long startTimestamp) {
        reset(startTimestamp);
    }

    public static long ptsToMicros(long pts) {
        // 90000 ticks make one second here; integer division truncates fractions.
        return (pts * 1000000L) / 90000L;
    }

    public static long microsToPts(long timeStampUs) {
        return (timeStampUs * 90000L) / 1000000L;
    }

    public static long toWrappedPts(long timeStampUs) {
        return microsToPts(timeStampUs) % 8589934592L;
    }

    public synchronized long adjustTimestamp(long timestampUs) {
        if (timestampUs == TIME_UNSET) {
            return TIME_UNSET;
        }
        if (offset == TIME_UNSET) {
            // With a start of 1000000 and a first timestamp of 200000, the offset becomes 800000,
            // so a later 250000 maps to 1050000.
            offset =
                    (lastRawTimestamp == NO_TIMESTAMP_DEFERRED
                            ? Preconditions4.checkNotNull(waitingOffset.get())
                            : lastRawTimestamp)
                            - timestampUs;
            notifyAll();
        }
        lastPts = timestampUs;
        return timestampUs + offset;
    }

    public synchronized long unwrapTimestamp(long timestamp) {
        if (timestamp == TIME_UNSET) return TIME_UNSET;

        if (lastPts != TIME_UNSET) {
            // PTS wraps at 2^33 ticks; pick the unwrapped value closest to the last PTS
            long lastPtsTicks = microsToPts(lastPts);
            // lastPtsTicks 8589934000 gives wrapCount 1; an incoming 100 yields 100 or 8589934692,
            // and the second, 692 ticks away, wins.
            long wrapCount = (lastPtsTicks + 4294967296L) / 8589934592L;

            long unwrapped1 = timestamp + (wrapCount - 1) * 8589934592L;
            long unwrapped2 = timestamp + wrapCount * 8589934592L;

            timestamp =
                    Math.abs(unwrapped1 - lastPtsTicks) < Math.abs(unwrapped2 - lastPtsTicks)
                            ? unwrapped1
                            : unwrapped2;
        }

        return adjustTimestamp(ptsToMicros(timestamp));
    }

    public synchronized long getRawTimestamp() {
        return lastRawTimestamp == NO_TIMESTAMP_DEFERRED ||
            lastRawTimestamp == Long.MAX_VALUE ? TIME_UNSET : lastRawTimestamp;
    }

    public synchronized long getTimestampUs() {
        return (lastPts != TIME_UNSET) ? lastPts + offset : getRawTimestamp();
    }

    public synchronized long getOffset() {
        return offset;
    }

    public synchronized void reset(long startTimestamp) {
        lastRawTimestamp = startTimestamp;
        // A start of Long.MAX_VALUE passes timestamps through with offset 0; any other start
        // leaves the offset for adjustTimestamp to fix.
        offset = startTimestamp == Long.MAX_VALUE ? 0 : TIME_UNSET;
        lastPts = TIME_UNSET;
    }

    public synchronized void waitForOffset(boolean waitForOffsetUpdate, long timestamp) throws InterruptedException {
        // Needs a deferred start. Passing true stores timestamp for this thread and returns at
        // once; passing false waits, releasing the monitor, until the offset is set.
        Preconditions4.checkState(lastRawTimestamp == NO_TIMESTAMP_DEFERRED);
        if (offset != TIME_UNSET) {
            return;
        }
        if (waitForOffsetUpdate) {
            waitingOffset.set(timestamp);
        } else {
            while (offset == TIME_UNSET) {
                wait();
            }
        }
    }

}
