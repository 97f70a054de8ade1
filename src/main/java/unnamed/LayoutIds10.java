/*
 * Four layout resource ids kept as int constants.
 */
package unnamed;

public final class LayoutIds10 {
    public static final int TITLE_LAYOUT = 2131427539;
    public static final int ROW_LAYOUT = 2131427541;
    public static final int CARD_LAYOUT = 2131429116;
    public static final int FOOTER_LAYOUT = 2131431713;
}
