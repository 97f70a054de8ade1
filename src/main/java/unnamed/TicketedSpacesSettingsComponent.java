/*
 * Combines the UI, activity, fragment, args and retained graph interfaces into one component type
 * without adding methods.
 */
package unnamed;

import com.twitter.creator.impl.settings.main.di.TicketedSpacesRetainedObjectGraph;

public interface TicketedSpacesSettingsComponent extends UiComponent, ActivityGraph, FragmentGraph, ArgsComponent, TicketedSpacesRetainedObjectGraph {
}
