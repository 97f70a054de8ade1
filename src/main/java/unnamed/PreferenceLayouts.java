package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class PreferenceLayouts {

    public static final int EXPLORE_FEATURES = R.layout.preference_explore_features;
    public static final int TWITTER_BLUE = R.layout.preference_twitter_blue;
    public static final int TWITTER_BLUE_LOGO = R.layout.preference_twitter_blue_logo;
    public static final int divider = R.layout.preference_divider;

    private PreferenceLayouts() {
    }
}
