/*
 * Chooses an autoplay wait for an item. Selected items use the flag threshold. Ads take the
 * smaller of an ad bound and a bias-based delay, and other items take the smaller of the threshold
 * and that delay.
 */
package unnamed;

/**
 * Estimates how long to wait for an item before autoplay.
 */
public class TimeoutCalculator {

    public static final Mapper4<Long, Long> ADJUST_FN = TimeoutCalculator::subtractBias;

    private static Long subtractBias(Long i) {
        return i - 150;
    }

    /**
     * A positive bias is passed to fn, and a non-null result replaces n; otherwise n is returned.
     * With ADJUST_FN, a bias of 1000 gives 850, while a bias of 0 gives n.
     */
    public static long applyBias(TimeoutInput input, long n, Mapper4<Long, Long> fn) {
        if (input.bias > 0) {
            Long nadj = fn.apply(input.bias);
            if (nadj != null) {
                return nadj;
            }
        }
        return n;
    }

    /**
     * Calculates how long to wait for the given item.
     */
    public long estimate(ParcelableItem2 item, TimeoutInput input) {
        return estimateInternal(item, input, new Estimator());
    }

    long estimateInternal(ParcelableItem2 item, TimeoutInput input, Estimator estimator) {
        // Selection is checked first, so a selected ad still gets the default estimate.
        if (item.isSelected()) {
            return estimator.defaultEstimate();
        }

        if ("ad".equals(item.getType())) {
            return estimator.estimateAd(input);
        }
        return estimator.estimateNonAd(input);
    }

    static class Estimator {
        /**
         * Estimate for an item that is not an ad.
         */
        long estimateNonAd(TimeoutInput input) {
            final long autoplayThresholdMs = VideoPlaybackFlags.getAutoplayViewThresholdMs();
            // Example: a threshold of 2000 and a bias of 0 give min(2000, 3000) = 2000.
            final long nonAdTarget = applyBias(input, 3000L, ADJUST_FN);
            return Math.min(autoplayThresholdMs, nonAdTarget);
        }

        /**
         * Estimate used for selected items.
         */
        long defaultEstimate() {
            return VideoPlaybackFlags.getAutoplayViewThresholdMs();
        }

        /**
         * Estimate for an ad item.
         */
        long estimateAd(TimeoutInput input) {
            long autoplayDelay = VideoPlaybackFlags.getAutoplayViewThresholdMs();
            long calculated = TimeoutBounds.maxAdDuration(input, autoplayDelay);
            long autoplayTimestampDelay = applyBias(input, 3000L, ADJUST_FN);
            return Math.min(calculated, autoplayTimestampDelay);
        }

    }
}
