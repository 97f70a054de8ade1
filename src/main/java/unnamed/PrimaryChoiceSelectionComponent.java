/*
 * A component interface with no members of its own, joining
 * PrimaryChoiceSelectionDialogRetainedObjectGraph with five graph, scope and navigation
 * interfaces.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.choiceselection.di.retained.PrimaryChoiceSelectionDialogRetainedObjectGraph;

public interface PrimaryChoiceSelectionComponent
    extends PrimaryChoiceSelectionDialogRetainedObjectGraph, StateProvider6, GraphModule2,
    GraphScope, RetainedScopeComponent, NavigationHost {

}
