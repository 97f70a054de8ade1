/*
 * Holds two fixed int identifiers that other code refers to by name.
 */
package unnamed;

public final class DrawableResIds {

    public static final int ICON_PRIMARY = 2130837556;

    public static final int ICON_SECONDARY = 2130837557;
}
