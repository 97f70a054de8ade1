/*
 * Sign-up step form graph combining the retained object graph with compose, state, form and
 * navigation graphs.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.signup.di.retained.SignUpStepFormRetainedObjectGraph;

public interface SignUpStepFormGraph extends ComposeDependencies, SignUpStepFormRetainedObjectGraph, GraphScope, StateProviderGraph, ModuleGraph, FormComponentGraph, NavigationHost { }
