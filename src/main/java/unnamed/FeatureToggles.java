package unnamed;

/**
 * isEnabled always returns false.
 */
public final class FeatureToggles {
    public static boolean isEnabled() {
        return false;
    }
}
