/*
 * Joins seven interfaces into one type that declares no members of its own.
 */
package unnamed;

import com.twitter.app.settings.di.DisplayAndSoundSettingsRetainedGraph;

public interface DisplaySoundObjectGraph extends StateProvider6, GraphModule2, GraphScope, RetainedComponent, DisplayAndSoundSettingsRetainedGraph, ViewHost, ComposeDependencyB {
}
