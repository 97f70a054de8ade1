/*
 * Combines eleven graph interfaces into one component type for the selection cart dialog, adding
 * no members of its own.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.topicselector.di.view.SelectionCartDialogViewObjectGraph;

public interface SelectionCartDialogComponent extends DialogObjectGraph, ViewObjectGraph, SelectionCartDialogViewObjectGraph, ViewLifecycleGraph, DialogFragmentGraph, EventDispatchGraph, NavigationObjectGraph, ContentViewGraph, ResultGraph, WeaverViewGraph, ViewModelGraph {
}
