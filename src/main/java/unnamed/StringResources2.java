package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class StringResources2 {

    public static final int eligibilityHeader = R.string.eligibilityHeader;
    public static final int eligibleDescription = R.string.eligibleDescription;
    public static final int eligibleText = R.string.eligibleText;
    public static final int notEligibleDescription = R.string.notEligibleDescription;
    public static final int notEligibleText = R.string.notEligibleText;

    private StringResources2() {
    }
}
