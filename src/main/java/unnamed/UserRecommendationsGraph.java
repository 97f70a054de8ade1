/*
 * Combines the user recommendation retained graph with several other graph interfaces into one
 * dependency graph type, and adds no members of its own.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.userrecommendation.userrecommendationurt.di.retained.OCFUserRecommendationsURTRetainedObjectGraph;

public interface UserRecommendationsGraph extends 
	OCFUserRecommendationsURTRetainedObjectGraph,
	HomeGraph5,
	ComposeGraph,
	GraphModule2,
	SubgraphComponent,
	NavigationGraph,
	ViewGraph,
	ComposeDependencyGraph
{}
