/*
 * Creates a content view provider for a held view holder through the item bindings factory and a
 * bindings proxy.
 */
package unnamed;

import com.twitter.app.fleets.page.di.item.BaseFleetObjectGraph;

public final class FleetPlayerProvider {
    public static ItemHost provide(HeldViewHolder heldViewHolder) {
        return BaseFleetObjectGraph.ItemGraph.ItemBindings.factory.createContentViewProvider(ProxyFactory.createProxy(BaseFleetObjectGraph.ItemGraph.ItemBindings.class), heldViewHolder);
    }
}
