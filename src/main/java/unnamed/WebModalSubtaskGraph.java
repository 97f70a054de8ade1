/*
 * Interface with no members of its own, combining the web modal retained object graph with five
 * other interfaces.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.webmodal.di.retained.WebModalSubtaskRetainedObjectGraph;

public interface WebModalSubtaskGraph extends WebModalSubtaskRetainedObjectGraph, StateProvider6, GraphModule2, GraphScope, WebModalBindings, NavigationHost {
}
