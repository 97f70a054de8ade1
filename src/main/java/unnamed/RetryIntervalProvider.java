/*
 * Retry policy driven by an IntervalSource. An attempt is final once its number reaches the
 * source's maximum. nextAfter picks the first listed interval larger than the current one, steps
 * by one when no intervals exist, and returns Integer.MAX_VALUE once the list is exhausted. The
 * default source lists no intervals and allows 0 retries.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class RetryIntervalProvider implements RetryPolicy {
    private final IntervalSource source;

    public interface IntervalSource {
        List<Integer> getIntervals();

        int getMaxRetries();
    }

    @Override
    public RetryDecision buildRetryResult(int i) {
        // With the default source the maximum is 0, so any attempt number of 0 or more is marked
        // final.
        return RetryDecisions.create(i, i >= this.source.getMaxRetries(), false);
    }

    @Override
    public int nextAfter(int i) {
        List<Integer> intervals = this.source.getIntervals();
        if (intervals == null || intervals.isEmpty()) {
            return i + 1;
        }
        // The list is scanned in order and the first larger value wins. For example, with [1, 5,
        // 30], 5 gives 30 and 30 gives Integer.MAX_VALUE.
        for (int i2 = 0; i2 < intervals.size(); i2++) {
            if (intervals.get(i2).intValue() > i) {
                return intervals.get(i2).intValue();
            }
        }
        return Integer.MAX_VALUE;
    }

    public RetryIntervalProvider() {
        this(new EmptyIntervals());
    }

    public RetryIntervalProvider(IntervalSource intervalSource) {
        this.source = Objects.requireNonNull(intervalSource);
    }

    private static class EmptyIntervals implements IntervalSource {
        @Override
        public int getMaxRetries() {
            return 0;
        }

        EmptyIntervals() {
        }

        @Override
        public List<Integer> getIntervals() {
            return Collections.emptyList();
        }
    }
}
