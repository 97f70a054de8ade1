/*
 * Graph interface combining the search field's retained-object graph with state, scope and view
 * host interfaces; it declares nothing itself.
 */
package unnamed;

import com.twitter.aeromod.search.implementation.field.di.SearchFieldActivityRetainedObjectGraph;

public interface SearchFieldGraph extends SearchFieldActivityRetainedObjectGraph, StateProvider6, GraphModule2, GraphScope, RetainedScopeComponent, ViewHost, ComposeDependencyB {
}
