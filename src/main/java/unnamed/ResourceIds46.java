/*
 * Holds one integer resource id constant, assigned in a static initializer.
 */
package unnamed;

public final class ResourceIds46 {

    // Raw resource id.
    public static final int titleResId;

    static {
        titleResId = 2131952017;
    }
}
