/*
 * Merges the retained temporary app password graph with six other graph and scope interfaces into
 * one type.
 */
package unnamed;

import com.twitter.aeromod.di.TemporaryAppPasswordRetainedGraph;

public interface TemporaryPasswordGraph extends
        TemporaryAppPasswordRetainedGraph,
        StateProvider6,
        GraphModule2,
        GraphScope,
        RetainedComponent,
        ComposeDependencyB,
        ViewHost {
}
