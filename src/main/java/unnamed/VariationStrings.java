/*
 * Copies seven string resource ids from R into constants so that callers refer to them through
 * this holder; the private constructor keeps it from being instantiated.
 */
package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class VariationStrings {

    public static final int browse = R.string.browse;
    public static final int browseTweets = R.string.browseTweets;
    public static final int discoverMore = R.string.discoverMore;
    public static final int more = R.string.more;
    public static final int moreSuggestions = R.string.moreSuggestions;
    public static final int moreTweets = R.string.moreTweets;
    public static final int seeMore = R.string.seeMore;

    private VariationStrings() {
    }
}
