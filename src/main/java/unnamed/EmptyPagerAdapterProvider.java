/*
 * Offers a static pager adapter factory that returns null for every source.
 */
package unnamed;

public final class EmptyPagerAdapterProvider {
    public static androidx.viewpager.widget.PagerAdapter createPagerAdapter(PagerSource pagerSource) {
        return null;
    }
}
