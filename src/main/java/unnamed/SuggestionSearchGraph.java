/*
 * Interface with no members of its own that merges several graph and dependency interfaces into
 * one type.
 */
package unnamed;

import com.twitter.channels.crud.di.retained.SuggestionSearchRetainedObjectGraph;

public interface SuggestionSearchGraph extends StateProvider6, GraphModule2, GraphScope, AbwComponent, ComposeDependencyB, SuggestionSearchRetainedObjectGraph {
}
