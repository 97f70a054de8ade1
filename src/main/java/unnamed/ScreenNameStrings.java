package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ScreenNameStrings {

    public static final int oneScreenName = R.string.oneScreenName;
    public static final int threeScreenNames = R.string.threeScreenNames;
    public static final int twoScreenNames = R.string.twoScreenNames;

    private ScreenNameStrings() {
    }
}
