/*
 * Dependency component interface made only of the twelve interfaces it extends, among them the
 * topics management tabs view object graph, with no members of its own.
 */
package unnamed;

import com.twitter.aeromod.topics.management.urp.di.view.TopicsManagementTabsRetainedObjectGraph;

public interface TopicsManagementTabsComponent extends ComposeDependencyB, TopicsManagementTabsRetainedObjectGraph.TopicsManagementTabsViewObjectGraph, ComposeDependencyA, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI, ResultsProvider, ListLayoutConfig
{
}
