/*
 * Member-less interface that merges the retained user recommendations list graph with state,
 * scope, list and navigation graphs.
 */
package unnamed;

import com.twitter.aeromod.onboarding.core.userrecommendation.userrecommendationlist.di.retained.UserRecommendationsListRetainedObjectGraph;

public interface UserRecommendationsListGraph extends UserRecommendationsListRetainedObjectGraph, RecommendationStateGraph, RetainedModuleGraph, GraphScope, ListComponentGraph, NavigationHost {
}
