/*
 * Dependency graph for the main activity view that merges the main activity view object graph with
 * the many listed component interfaces.
 */
package unnamed;

import com.twitter.app.main.di.view.MainActivityViewObjectGraph;

public interface MainActivityGraph extends ComposeDependencyA, ComposeDependencyB, NavigationGraph2, CardGraph, ComposeDependencyI, RendererProvider, ViewStateProvider, MainActivityViewObjectGraph, CoroutineBindings, BadgeGraph, ActionGraph, SpacesLauncherHost {
}
