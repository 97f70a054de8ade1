/*
 * Joins the audience and tagging settings view graph with several shared dependency and binding
 * interfaces into one type, with no members of its own.
 */
package unnamed;

import com.twitter.app.settings.di.AudienceAndTaggingSettingsRetainedGraph;

public interface AudienceAndTaggingSettingsGraph extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, CardGraph, ComposeDependencyI, BadgeGraph, RendererProvider, ViewStateProvider, ActionGraph, AudienceAndTaggingSettingsRetainedGraph.AudienceAndTaggingSettingsViewGraph, CoroutineBindings {
}
