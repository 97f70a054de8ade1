/*
 * Merges seven dependency interfaces, including the muted-keywords retained graph, into one graph
 * type without members of its own.
 */
package unnamed;

import com.twitter.app.safety.mutedkeywords.di.retained.MutedKeywordsRetainedObjectGraph;

public interface ScreenGraph extends StateProvider6, GraphModule2, GraphScope,
        GraphComponent, MutedKeywordsRetainedObjectGraph, ViewHost, ComposeDependencyB {
}
