package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class DimenRes {

    public static final int profileDetailIconPadding = R.dimen.profileDetailIconPadding;
    public static final int profileDetailIconSize = R.dimen.profileDetailIconSize;
    public static final int default_text_size = R.dimen.default_text_size;

    private DimenRes() {
    }
}
