/*
 * Maps a position onto a table of segment durations that repeats getRepeatCount times, with a
 * repeat count of zero treated as unbounded. The period is the sum of all durations, computed once
 * and cached. Both lookups reduce the position modulo the period and scan cumulative durations.
 */
package unnamed;

public class PeriodicIndexLookup implements SegmentIndexLookup {

    private final SegmentTable sizes;
    /**
     * -1 means not yet computed; once summed it is never recomputed, so later changes to the table
     * are not seen.
     */
    private long cachedPeriod;

    public PeriodicIndexLookup(SegmentTable segTable) {
        cachedPeriod = -1;
        this.sizes = segTable;
    }

    @Override
    public long nextSegmentStart(long itemIndex) {
        final long period = getPeriodLength();
        if (period == 0) {
            return -1;
        }
        // Past the last repeat there is no next start; with a repeat count of zero this bound is
        // skipped.
        if (!isEmpty() && (itemIndex / getPeriodLength()) >= sizes.getRepeatCount()) {
            return -1;
        }

        long modPeriodTimeUs = itemIndex % period;
        int size = sizes.getCount();
        long offset = 0;
        int i = 0;
        while (i < size && offset <= modPeriodTimeUs) {
            offset += sizes.getDuration(i);
            i++;
        }
        // Example: durations 3 and 5 give a period of 8; index 10 is 2 into the period, the scan
        // stops at offset 3, so the result is 10 + 1 = 11.
        return itemIndex + (offset - modPeriodTimeUs);
    }

    @Override
    public int getSegmentIndex(long itemIndex, long contentPositionMs) {
        long period = getPeriodLength();

        if (period == 0) {
            return findSegmentIndex(0);
        }

        if (!isEmpty() && (itemIndex / period) >= sizes.getRepeatCount()) {
            return -1;
        }
        long modPeriodTimeUs = itemIndex % period;
        return findSegmentIndex(modPeriodTimeUs);
    }

    /**
     * Returns the first segment whose cumulative end exceeds positionUs, so a position exactly on
     * a boundary belongs to the next segment; positionUs must be below the period or the loop
     * indexes beyond getCount.
     */
    int findSegmentIndex(long positionUs) {
        int i = 0;
        long period = 0;
        do {
            period += sizes.getDuration(i++);
        } while (positionUs >= period);
        return i - 1;
    }

    public long getPeriodLength() {
        if (cachedPeriod != -1) {
            return cachedPeriod;
        } else {
            cachedPeriod = 0;
            int size = sizes.getCount();
            for (int i = 0; i < size; i++) {
                cachedPeriod += sizes.getDuration(i);
            }
            return cachedPeriod;
        }
    }

    public boolean isEmpty() {
        return sizes.getRepeatCount() == 0;
    }
}
