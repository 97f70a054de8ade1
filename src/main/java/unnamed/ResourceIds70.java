/*
 * Holds two adjacent integer resource identifiers as compile-time constants.
 */
package unnamed;

public final class ResourceIds70 {
    public static final int firstResId = 2131166178;
    public static final int secondResId = 2131166179;
}
