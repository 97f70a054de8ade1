package unnamed;

import com.twitter.aeromod.onboarding.legacy.userrecommendationurt.OCFUserRecommendationsContentViewProvider;

import java.util.Set;

public final class UserRecommendationIdsProvider implements Provider3<io.reactivex.Observable<Set<Long>>> {
    public static io.reactivex.Observable<Set<Long>> provideUserRecommendationIds(OCFUserRecommendationsContentViewProvider provider) {
        // Delegates to UserRecommendationsGraphs.fetchRecommendedUserIds and passes the observable
        // through ProviderUtils3.nonNull.
        return ProviderUtils3.nonNull(UserRecommendationsGraphs.fetchRecommendedUserIds(provider));
    }
}
