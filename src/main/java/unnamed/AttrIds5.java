/*
 * Holds two fixed integer attribute ids, assigned once in the static initializer.
 */
package unnamed;

public final class AttrIds5 {
    public static final int FIRST_ATTR_ID;
    public static final int SECOND_ATTR_ID;

    static {
        FIRST_ATTR_ID = 2130772074;
        SECOND_ATTR_ID = 2130772075;
    }
}
