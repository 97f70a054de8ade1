/*
 * Merges the playable dialog view object graph with view bindings, lifecycle, navigation, view
 * state, badge, renderer, action, card and view host graphs, so one implementation serves wherever
 * any parent interface is expected.
 */
package unnamed;

import com.twitter.revenue.di.dialog.PlayableDialogRetainedObjectGraph;

public interface PlayableDialogGraph extends ViewBindingsSubgraph,
                                             ViewLifecycleSubgraph,
                                             NavigationGraph2,
                                             ViewStateProvider,
                                             BadgeGraph,
                                             RendererProvider,
                                             ActionGraph,
                                             CardGraph,
                                             ViewHostSubgraph,
                                             PlayableDialogRetainedObjectGraph.PlayableDialogViewObjectGraph {
}
