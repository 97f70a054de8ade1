/*
 * Holds two layout resource ids as compile-time int constants.
 */
package unnamed;

public final class LayoutIds5 {
    public static final int bannerLayoutId = 2131624500;
    public static final int iconLayoutId = 2131624963;
}
