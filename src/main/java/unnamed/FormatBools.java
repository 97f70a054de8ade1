package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class FormatBools {

    public static final int abbreviate_counts = R.bool.abbreviate_counts;

    private FormatBools() {
    }
}
