package unnamed;

/**
 * The theme attributes that name a view's default style.
 */
public final class DefaultStyles {
    public static final int tweetHeaderViewStyle = R.attr.tweetHeaderViewStyle;

    private DefaultStyles() {
    }
}
