/*
 * Holds two int attribute constants assigned in a static block, so they are not compile-time
 * constants.
 */
package unnamed;

public final class StyleAttrs {
    public static final int FIRST_ATTR;
    public static final int SECOND_ATTR;

    static {
        FIRST_ATTR = 2130772062;
        SECOND_ATTR = 2130772063;
    }
}
