/*
 * Holds the integer resource identifier used for a row layout.
 */
package unnamed;

public final class ViewResIds {
    public static final int ROW_LAYOUT = 2130968984;
}
