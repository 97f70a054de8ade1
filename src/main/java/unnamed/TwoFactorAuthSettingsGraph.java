/*
 * Declares nothing itself. It combines the two-factor settings view graph with the feature switch,
 * dependency, service and coroutine binding interfaces into one type.
 */
package unnamed;

import com.twitter.app.settings.di.TwoFactorAuthSettingsRetainedGraph;

public interface TwoFactorAuthSettingsGraph
        extends
        FeatureSwitches,
        ComposeDependencyB, Graph, BootstrapSubgraph,
        ViewGraphBindings, ViewGraphDependencies, ViewGraphServices, ViewGraphProviders, ViewGraphComponents,
        TwoFactorAuthSettingsRetainedGraph.TwoFactorAuthSettingsViewGraph,
        CoroutineBindings {
}
