/*
 * Merges eight graph and dependency interfaces, including the reader-mode retained graph, into one
 * view graph type.
 */
package unnamed;

import com.twitter.longform.threadreader.di.retained.ReaderModeTimelineRetainedGraph;

public interface ReaderModeTimelineViewGraph2 extends
	StateProvider6,
	GraphModule2,
	GraphScope,
	ViewSubgraph,
	ComposeDependencies,
	ReaderModeTimelineRetainedGraph,
	ViewHost,
	CoreComponent {
}
