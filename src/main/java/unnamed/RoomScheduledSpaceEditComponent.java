/*
 * Merges the feature, subgraph and edit view-graph interfaces into one component type that adds no
 * members of its own.
 */
package unnamed;

import com.twitter.rooms.ui.utils.schedule.edit.di.RoomScheduledSpaceEditViewGraph;

public interface RoomScheduledSpaceEditComponent extends RetainedSubgraph, Feature, PresenterSubgraph, NavigatorSubgraph, ViewModelSubgraph, ViewBinderSubgraph, ContentSubgraph, DialogSubgraph, ToolbarSubgraph, RoomScheduledSpaceEditViewGraph {
}
