package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class CountStrings {

    public static final int blockedCount = R.string.blockedCount;
    public static final int mutedCount = R.string.mutedCount;

    private CountStrings() {
    }
}
