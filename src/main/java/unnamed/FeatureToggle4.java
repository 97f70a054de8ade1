/*
 * Passes the enabled check through to FeatureToggles without adding logic.
 */
package unnamed;

public final class FeatureToggle4 {
    public static boolean isEnabled() {
        return FeatureToggles.isEnabled();
    }
}
