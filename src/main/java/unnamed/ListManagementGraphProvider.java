/*
 * Creates the list management retained subgraph through its static factory, passing a GraphLookup
 * keyed on the Subgraph class.
 */
package unnamed;

import com.twitter.channels.management.di.retained.UrtListManagementRetainedObjectGraph;

public final class ListManagementGraphProvider {
    public static Graph provide() {
        return UrtListManagementRetainedObjectGraph.Subgraph.factory.create(
                GraphLookup.forClass(UrtListManagementRetainedObjectGraph.Subgraph.class));
    }
}
