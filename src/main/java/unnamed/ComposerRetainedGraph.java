/*
 * Joins eight interfaces, including the composer retained object graph, into one interface with no
 * members of its own.
 */
package unnamed;

import com.twitter.composer.selfthread.di.retained.ComposerRetainedObjectGraph;

public interface ComposerRetainedGraph
    extends StateProvider6, GraphModule2, GraphScope, RetainedScopeComponent, ComposeDependencyB,
    ComposerRetainedObjectGraph, ViewHost, CoreComponent {
}
