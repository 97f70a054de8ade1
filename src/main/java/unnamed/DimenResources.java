package unnamed;

/**
 * Assigned in the static block, so these are not compile-time constants and are not inlined into
 * callers.
 */
public final class DimenResources {
    public static final int SPACING_LARGE;
    public static final int SPACING_SMALL;

    static {
        SPACING_SMALL = 2131166181;
        SPACING_LARGE = 2131166182;
    }
}
