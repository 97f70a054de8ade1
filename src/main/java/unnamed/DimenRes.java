package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class DimenRes {

    public static final int profileDetailIconPadding = R.dimen.profileDetailIconPadding;
    public static final int profileDetailIconSize = R.dimen.profileDetailIconSize;

    private DimenRes() {
    }
}
