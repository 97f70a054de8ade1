/*
 * Holds one fixed int style resource id that is set in a static initializer.
 */
package unnamed;

public final class StyleIds2 {
    public static final int styleResourceId;

    static {
        styleResourceId = 2130772028;
    }
}
