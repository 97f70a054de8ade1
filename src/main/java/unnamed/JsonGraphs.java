/*
 * Static shortcuts that call ItemsGraph.Provides for the item count and the item PublishSubject,
 * each passing a ProxyFactory proxy of ItemsGraph.
 */
package unnamed;

import io.reactivex.subjects.PublishSubject;

public final class JsonGraphs {
    public static int getCount() {
        return ItemsGraph.Provides.provideCount(ProxyFactory.createProxy(ItemsGraph.class));
    }

    public static PublishSubject<GraphItem> getItems() {
        return ItemsGraph.Provides.provideItems(ProxyFactory.createProxy(ItemsGraph.class));
    }
}
