/*
 * Holds six dimension resource ids as static constants, set once in a static initializer. Four
 * come from R.dimen entries, while marginSmall and marginLarge are fixed integer literals.
 */
package unnamed;

public final class Dimens {
    public static final int marginSmall;
    public static final int marginLarge;
    public static final int minAutoFitTextSize;
    public static final int caretWidth;
    public static final int tweetHeaderHorizontalSpacing;
    public static final int tweetHeaderIconSpacing;

    static {
        marginSmall = 2131165749;
        marginLarge = 2131165750;
        minAutoFitTextSize = R.dimen.min_auto_fit_text_size;
        caretWidth = R.dimen.caret_width;
        tweetHeaderHorizontalSpacing = R.dimen.tweet_header_horizontal_spacing;
        tweetHeaderIconSpacing = R.dimen.tweet_header_icon_spacing;
    }
}
