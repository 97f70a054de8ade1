/*
 * Merges CollaboratorsSearchRetainedObjectGraph with UiComponent, ActivityGraph, FragmentGraph and
 * ArgsComponent into one graph type, adding no members.
 */
package unnamed;

import com.twitter.app.collabs.search.di.CollaboratorsSearchRetainedObjectGraph;

public interface CollaboratorsSearchRetainedGraphBridge extends UiComponent, CollaboratorsSearchRetainedObjectGraph, ActivityGraph, FragmentGraph, ArgsComponent {
}
