/*
 * Component interface that only merges view graph, navigation, state, badge, renderer, action and
 * card contracts with the tip jar edit view graph.
 */
package unnamed;

import com.twitter.tipjar.edit.di.TipJarEditViewObjectGraph;

public interface TipJarEditComponent extends
        ViewObjectGraphBase, ViewGraphDependencies, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph,
        ViewGraphBindings, TipJarEditViewObjectGraph {
}
