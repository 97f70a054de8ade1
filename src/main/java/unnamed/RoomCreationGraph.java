/*
 * Combines these dependency interfaces into one graph type for the room creation view.
 */
package unnamed;

import com.twitter.rooms.ui.core.creation.di.RoomCreationViewObjectGraph;

public interface RoomCreationGraph extends ComposeDependencyA, Feature, NavigationGraph2, Blob4, BadgeGraph, Renderer2, ActionGraph, CardGraph, ComposeDependencyI, RoomCreationViewObjectGraph
{
}
