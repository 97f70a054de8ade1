/*
 * Joins the sign-up splash retained graph with the shared graph and navigation interfaces into one
 * component type.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.signup.di.retained.SignUpSplashRetainedObjectGraph;

public interface SignUpSplashObjectGraph extends SignUpSplashRetainedObjectGraph, StateProvider6, GraphModule2, GraphScope, AbwComponent, NavigationHost {
}
