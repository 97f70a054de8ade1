package unnamed;

import com.twitter.app.settings.di.MuteAndBlockSettingsRetainedGraph;

/**
 * Dependency graph for mute and block settings view
 *
 */
public interface MuteAndBlockSettingsGraph extends StateProvider6, GraphModule2, GraphScope, RetainedScopeComponent, MuteAndBlockSettingsRetainedGraph, ViewHost, ComposeDependencyB {}
