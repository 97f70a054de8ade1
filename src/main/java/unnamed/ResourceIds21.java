/*
 * Holds two fixed integer resource ids, assigned in a static block.
 */
package unnamed;

public final class ResourceIds21 {

    public static final int firstResId;

    public static final int secondResId;

    static {
        firstResId = 2132213784;
        secondResId = 2132213785;
    }
}
