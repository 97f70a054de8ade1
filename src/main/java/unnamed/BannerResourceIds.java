/*
 * Groups four fixed int constants named for the parts of a banner; it has no behavior, only values
 * for other code to reference.
 */
package unnamed;

final public class BannerResourceIds {
    public static final int bannerTitleId = 2131167195;
    public static final int bannerBodyId = 2131167196;
    public static final int bannerButtonId = 2131167197;
    public static final int bannerIconId = 2131167242;
}
