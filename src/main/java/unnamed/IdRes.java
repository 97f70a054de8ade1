/*
 * Exposes a fixed integer resource id as DEFAULT_ID, assigned in a static initializer.
 */
package unnamed;

public final class IdRes {

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 2131230833;
    }

}
