/*
 * Joins the Birdwatch home page retained graph with the listed view graph interfaces and adds no
 * members.
 */
package unnamed;

import com.twitter.aeromod.birdwatch.di.retained.BirdwatchHomePageFragmentRetainedObjectGraph;

public interface BirdwatchHomeGraph extends BirdwatchHomePageFragmentRetainedObjectGraph,
        ComposeDependencyB,
        StateProvider6,
        GraphModule2,
        GraphScope,
        ViewGraphBase
{
}
