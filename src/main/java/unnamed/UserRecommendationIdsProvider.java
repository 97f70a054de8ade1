/*
 * Supplies, for injection, an observable of recommended user id sets built from the onboarding
 * content-view provider. A null observable makes the null check throw rather than being handed on.
 */
package unnamed;

import com.twitter.aeromod.onboarding.legacy.userrecommendationurt.OCFUserRecommendationsContentViewProvider;

import java.util.Set;
import dagger.internal.Preconditions;

public final class UserRecommendationIdsProvider implements Provider3<io.reactivex.Observable<Set<Long>>> {
    public static io.reactivex.Observable<Set<Long>> provideUserRecommendationIds(OCFUserRecommendationsContentViewProvider provider) {
        // Delegates to UserRecommendationsGraphs.fetchRecommendedUserIds and passes the observable
        // through Preconditions.checkNotNull.
        return Preconditions.checkNotNull(UserRecommendationsGraphs.fetchRecommendedUserIds(provider));
    }
}
