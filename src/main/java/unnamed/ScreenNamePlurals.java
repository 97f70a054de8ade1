package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class ScreenNamePlurals {

    public static final int othersCount = R.plurals.othersCount;

    private ScreenNamePlurals() {
    }
}
