/*
 * Combines the spacebar item object graph with KeySetProvider.
 */
package unnamed;

import com.twitter.app.fleets.fleetline.item.spacebar.SpacebarItemObjectGraph;

public interface SpacebarItemGraph extends SpacebarItemObjectGraph, KeySetProvider {
}
