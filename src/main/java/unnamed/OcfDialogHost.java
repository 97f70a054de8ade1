/*
 * Combines the onboarding dialog fragment's retained object graph with the other listed graph
 * interfaces, adding no members.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.dialog.di.retained.OcfDialogFragmentRetainedObjectGraph;

public interface OcfDialogHost extends OcfDialogFragmentRetainedObjectGraph,
        Feature,
        ComposeDependencyB,
        UiComponent,
        DialogComponent,
        NavigationHost,
        FragmentGraph {
}
