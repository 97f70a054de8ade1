package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class IntegerIds {

    public static final int displayNameMaxLimit = R.integer.displayNameMaxLimit;

    private IntegerIds() {
    }
}
