/*
 * Two static entry points into the user recommendations page view graph. Each call creates a new
 * PageViewProviders proxy through ProxyFactory.createProxy and passes it to a PageViewFactory
 * method, so no state carries over between calls.
 */
package unnamed;

import com.twitter.aeromod.onboarding.legacy.userrecommendationurp.di.UserRecommendationsPageRetainedGraph;
import com.twitter.aeromod.onboarding.legacy.userrecommendationurt.OCFUserRecommendationsContentViewProvider;

import java.util.Set;

public final class UserRecommendationsGraphs {
    /**
     * Returns the SubtaskBinder built by createPresenter; the proxy is its only input.
     */
    public static SubtaskBinder provideUserRecommendationsPage() {
        return UserRecommendationsPageRetainedGraph
                .UserRecommendationsPageViewGraph
                .PageViewProviders.PageViewFactory.createPresenter(ProxyFactory.createProxy(
                        UserRecommendationsPageRetainedGraph.UserRecommendationsPageViewGraph.PageViewProviders.class
                ));
    }

    /**
     * Returns the Observable of user ID sets from provideSelectedUsers for the given content-view
     * provider, unchanged.
     */
    public static io.reactivex.Observable<Set<Long>> fetchRecommendedUserIds(OCFUserRecommendationsContentViewProvider ocfUserRecommendationsContentViewProvider) {
        return UserRecommendationsPageRetainedGraph
                .UserRecommendationsPageViewGraph
                .PageViewProviders.PageViewFactory.provideSelectedUsers(
                        ProxyFactory.createProxy(
                                UserRecommendationsPageRetainedGraph.UserRecommendationsPageViewGraph.PageViewProviders.class
                        ), ocfUserRecommendationsContentViewProvider
                );
    }
}
