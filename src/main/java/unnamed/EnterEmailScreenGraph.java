/*
 * Empty interface joining the email subtask view graph with navigation, view-state, badge,
 * renderer, action, card and compose dependency graphs.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.email.di.view.EnterEmailSubtaskViewObjectGraph;

public interface EnterEmailScreenGraph extends EmailGraph, EnterEmailSubtaskViewObjectGraph, ComposeDependencyB, ComposeDependencyA, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI {
}
