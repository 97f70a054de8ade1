/*
 * Holds two integer resource ids, assigned once in a static initializer.
 */
package unnamed;

public final class ResourceIds54 {
    public static final int primaryResId;
    public static final int secondaryResId;

    static {
        primaryResId = 2131951846;
        secondaryResId = 2131958474;
    }
}
