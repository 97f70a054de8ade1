/*
 * Picks a playback rate for a seek from the distance between start and target. The result is the
 * entry with the smallest threshold not below that distance, or NO_ADJUSTMENT when every other
 * threshold is smaller. A backward seek takes that entry's slow-down rate, any other its speed-up
 * rate.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Used to determine how much to speed up or slow down during a seek.
 */
enum PlaybackRateAdjustment {
    NO_ADJUSTMENT(1.0f, 1.0f, Long.MAX_VALUE),
    OVER_2_SECONDS(2.0f, 0.01f, PlaybackController3.SEEK_THRESHOLD_MILLIS),
    UNDER_2_SECONDS(1.75f, 0.25f, TimeUnit.MILLISECONDS.toMillis(2000)),
    UNDER_1_SECOND(1.5f, 0.5f, TimeUnit.MILLISECONDS.toMillis(1000)),
    UNDER_500_MILLIS(1.1f, 0.9f, TimeUnit.MILLISECONDS.toMillis(500)),
    UNDER_100_MILLIS(1.05f, 0.95f, TimeUnit.MILLISECONDS.toMillis(100)),;

    final float speedUpRate; // rate when seeking ahead
    final float slowDownRate; // rate when seeking backwards
    final long thresholdMillis; // only use rates when seeking less than this duration

    private PlaybackRateAdjustment(float speedUpRate, float slowDownRate, long thresholdMillis) {
        this.speedUpRate = speedUpRate;
        this.slowDownRate = slowDownRate;
        this.thresholdMillis = thresholdMillis;
    }

    /**
     * Example: a 300 ms forward seek skips 100, and 500 is the nearest fixed threshold above it,
     * giving 1.1 unless the OVER_2_SECONDS threshold lies between 300 and 500. A zero distance
     * counts as forward.
     */
    static float getRateFor(long startPosition, long targetPosition) {
        long testTarget = Math.abs(startPosition - targetPosition);
        PlaybackRateAdjustment closest = PlaybackRateAdjustment.NO_ADJUSTMENT;
        for (PlaybackRateAdjustment enumItem : values()) {
            // Until some threshold at or above the distance appears, closest stays NO_ADJUSTMENT
            // and each smaller entry is passed over.
            if (closest == PlaybackRateAdjustment.NO_ADJUSTMENT) {
                if (testTarget > enumItem.thresholdMillis) {
                    closest = NO_ADJUSTMENT;
                } else {
                    closest = enumItem;
                }
                continue;
            }

            if (testTarget <= enumItem.thresholdMillis) {
                if (Math.abs(testTarget - enumItem.thresholdMillis)
                        < Math.abs(testTarget - closest.thresholdMillis)) {
                    closest = enumItem;
                }
            }
        }
        return (startPosition > targetPosition) ? closest.slowDownRate : closest.speedUpRate;
    }
}
