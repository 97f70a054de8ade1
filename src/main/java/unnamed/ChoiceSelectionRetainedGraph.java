/*
 * Merges the choice-selection retained object graph with several component interfaces into one
 * type.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.choiceselection.di.retained.ChoiceSelectionRetainedObjectGraph;

public interface ChoiceSelectionRetainedGraph extends ChoiceSelectionRetainedObjectGraph, ComposeDependencyB, StateProvider6, GraphModule2, GraphScope, RetainedComponent, NavigationHost {
}
