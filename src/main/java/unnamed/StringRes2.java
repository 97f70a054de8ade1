package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class StringRes2 {

    public static final int joinDatePrefix = R.string.joinDatePrefix;
    public static final int stats_default_value = R.string.stats_default_value;
    public static final int worstRatingCaption = R.string.worstRatingCaption;
    public static final int bestRatingCaption = R.string.bestRatingCaption;

    private StringRes2() {
    }
}
