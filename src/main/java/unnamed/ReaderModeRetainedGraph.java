/*
 * Retained graph for reader mode that combines the timeline activity graph with the retained
 * dependency, binding, service and module interfaces.
 */
package unnamed;

import com.twitter.longform.threadreader.di.retained.ReaderModeTimelineActivityRetainedObjectGraph;

public interface ReaderModeRetainedGraph extends RetainedDependencies, RetainedBindings, RetainedServices,
        RetainedProviders, ReaderModeTimelineActivityRetainedObjectGraph, RetainedComponents, RetainedSubgraph,
        RetainedModules {

}
