/*
 * Member search view graph that declares nothing itself and only merges ten subgraph interfaces
 * with CommunitiesMemberSearchViewObjectGraph.
 */
package unnamed;

import com.twitter.communities.members.search.di.CommunitiesMemberSearchViewObjectGraph;

public interface MemberSearchViewGraph extends PresenterSubgraph, ViewSubgraph, WeaverSubgraph, NavigationSubgraph,
    MenuSubgraph, ToolbarSubgraph, SearchSubgraph, ViewModelSubgraph, ViewBinderSubgraph, ScopeSubgraph,
    CommunitiesMemberSearchViewObjectGraph {
}
