package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class PillDimensions {

    public static final int defaultPillHeight = R.dimen.defaultPillHeight;
    public static final int smallPillHeight = R.dimen.smallPillHeight;

    private PillDimensions() {
    }
}
