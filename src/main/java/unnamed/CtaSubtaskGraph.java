/*
 * Declares no members of its own; it merges the listed parent graph interfaces into one type.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.common.di.view.CtaSubtaskViewObjectGraph;

public interface CtaSubtaskGraph extends CtaSubtaskViewObjectGraph, EmailGraph, ComposeDependencyB, ComposeDependencyA, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI {
}
