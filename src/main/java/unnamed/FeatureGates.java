/*
 * isEnabled returns true for any arguments; neither the listener nor the flag is read.
 */
package unnamed;

public final class FeatureGates {

    public static boolean isEnabled(DeleteListener deleteListener, boolean isEnabled) {
        return true;
    }
}
