/*
 * Joins the listed graph, view-host and compose-dependency interfaces into one type without adding
 * members.
 */
package unnamed;

import com.twitter.app.fleets.stickers.di.retained.FleetStickerActivityRetainedObjectGraph;

public interface FleetStickerActivityGraph extends StateProvider6, GraphModule2, GraphScope, RetainedGraphComponent, FleetStickerActivityRetainedObjectGraph, ViewHost, ComposeDependencies {
}
