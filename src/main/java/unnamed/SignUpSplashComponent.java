/*
 * Combines eleven graph and dependency interfaces into one component type and adds no members of
 * its own.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.signup.di.view.SignUpSplashViewObjectGraph;

public interface SignUpSplashComponent extends EmailGraph, ComposeDependencyB, SignUpSplashViewObjectGraph, ComposeDependencyA, NavigationGraph2, ViewStateProvider, BadgeGraph, RendererProvider, ActionGraph, CardGraph, ComposeDependencyI {
}
