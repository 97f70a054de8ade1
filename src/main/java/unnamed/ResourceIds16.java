/*
 * Holds two fixed integer resource ids as named constants.
 */
package unnamed;

/** Resource helper */
public final class ResourceIds16 {
    public static final int firstResId = 2131952140;
    public static final int secondResId = 2131952141;
}
