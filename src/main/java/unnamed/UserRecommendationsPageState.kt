/*
 * Fragment that exposes the selected recommended user ids as an Observable taken from its view
 * graph.
 */
package unnamed

import com.twitter.aeromod.onboarding.legacy.userrecommendationurp.di.UserRecommendationsPageRetainedGraph

class UserRecommendationsPageState : BaseFragment(), RecommendedUserIdsSource {
    override fun getRecommendedUserIds(): io.reactivex.Observable<Set<Long>> {
        // The call is wrapped in RetainedObservables.retain for this fragment. The cast throws if
        // viewGraph is any other graph type.
        return RetainedObservables.retain(this) {
            (viewGraph as UserRecommendationsPageRetainedGraph.UserRecommendationsPageViewGraph).observeSelectedUsers()
        }
    }
}
