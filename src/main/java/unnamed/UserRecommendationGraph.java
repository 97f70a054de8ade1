/*
 * Joins the user recommendation retained graph with shared state, scope, retained, compose, view
 * host and core interfaces into one type.
 */
package unnamed;

import com.twitter.aeromod.onboarding.legacy.userrecommendationurt.di.retained.RuxRetainedGraph;

public interface UserRecommendationGraph
        extends RuxRetainedGraph,
        StateProvider6,
        GraphModule2,
        GraphScope,
        RetainedGraphComponent,
        ComposeDependencyB,
        ViewHost,
        CoreComponent {}
