/*
 * Holds four fixed integer resource ids as public constants.
 */
package unnamed;

public final class LayoutIds24 {

    public static final int resId = 2131167123;

    public static final int resId2 = 2131167125;

    public static final int resId3 = 2131167126;

    public static final int resId4 = 2131167127;
}
