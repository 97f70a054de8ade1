/*
 * Maps each rectangle from the source to whether its bottom is strictly greater than the
 * threshold. For example, with a threshold of 100, a bottom of 100 gives false and a bottom of 101
 * gives true.
 */
package unnamed;

public class ThresholdChecker {

    private final RectSource source;
    private final int threshold;

    public ThresholdChecker(RectSource source, int threshold) {
        this.source = source;
        this.threshold = threshold;
    }

    public io.reactivex.Observable<Boolean> observeAboveThreshold() {
        return source.observeRects()
                .map(this::isAboveThreshold);
    }

    private Boolean isAboveThreshold(IntRect rect) throws Exception {
        return rect.bottom > threshold;
    }
}
