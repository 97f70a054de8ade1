/*
 * Holds a static setFlag method taking a flag holder and a boolean.
 */
package unnamed;

public final class FlagUtils {
    public static void setFlag(FeatureFlagHolder flagHolder, boolean flagEnabled) {
    }
}
