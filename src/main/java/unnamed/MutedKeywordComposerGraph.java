/*
 * Joins seven interfaces, including the muted keyword composer retained object graph, adding no
 * members.
 */
package unnamed;

import com.twitter.app.safety.mutedkeywords.composer.di.retained.MutedKeywordComposerRetainedObjectGraph;

public interface MutedKeywordComposerGraph extends ComposeDependencyB, MutedKeywordComposerRetainedObjectGraph, SharedGraph, GraphModule2, StateProvider6, GraphScope, ViewHost {
}
