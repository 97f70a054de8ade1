/*
 * Combines eleven graph and provider interfaces into one dependency graph type, adding no members
 * of its own.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.common.di.view.OcfInvisibleSubtaskViewObjectGraph;

public interface ComposeGraph extends EmailGraph, OcfInvisibleSubtaskViewObjectGraph, ComposeDependencyB, ComposeDependencyA, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI {
}
