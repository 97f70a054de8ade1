/*
 * Graph interface that only extends FleetThreadObjectGraph and adds no members.
 */
package unnamed;

import com.twitter.app.fleets.page.di.thread.FleetThreadObjectGraph;

public interface FleetThreadGraph extends FleetThreadObjectGraph {
}
