package unnamed;

/**
 * How much of a media view is on screen, from none to whole; levels compare in that order.
 */
public enum VisibilityLevel {
    NOT_VISIBLE(0f),
    PARTIAL(Float.MIN_VALUE),
    HALF(0.5f),
    VISIBLE(1f);

    /** The level below which a view counts as not seen (half of it on screen). */
    public static final VisibilityLevel DEFAULT_THRESHOLD = HALF;
    public static final VisibilityLevel NONE = NOT_VISIBLE;

    private final float minFraction;

    VisibilityLevel(float minFraction) {
        this.minFraction = minFraction;
    }

    /** The highest level whose least visible fraction the given fraction reaches. */
    public static VisibilityLevel fromFloat(float fraction) {
        VisibilityLevel level = NOT_VISIBLE;
        for (VisibilityLevel candidate : values()) {
            if (fraction >= candidate.minFraction) {
                level = candidate;
            }
        }
        return level;
    }
}
