/*
 * Activity-level dependency graph for the reader mode settings screen, combining the retained
 * settings view graph with the other listed subgraphs.
 */
package unnamed;

import com.twitter.longform.threadreader.settings.di.ReadersModeSettingsRetainedGraph;

public interface ReadersModeSettingsActivityGraph extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, CardGraph, ComposeDependencyI, BadgeGraph, RendererProvider, ViewStateProvider, ActionGraph, ReadersModeSettingsRetainedGraph.ReadersModeSettingsViewGraph, CoroutineBindings
{
}
