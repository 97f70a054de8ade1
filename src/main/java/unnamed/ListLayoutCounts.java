/*
 * Returns defaultListId from ListLayoutConfig.impl, called with the ListLayoutConfig proxy that
 * ProxyFactory creates.
 */
package unnamed;

public final class ListLayoutCounts {

    public static int getCount() {
        return ListLayoutGraph.ListLayoutConfig.impl.defaultListId(ProxyFactory.createProxy(ListLayoutGraph.ListLayoutConfig.class));
    }
}
