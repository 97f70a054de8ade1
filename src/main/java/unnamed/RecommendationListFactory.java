package unnamed;

import com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.RecommendationItem;

public final class RecommendationListFactory implements Provider3<ItemsProvider<RecommendationItem>> {
    /**
     * Supplies the recommendation list state from UserRecommendationListModule.
     */
    public static ItemsProvider<RecommendationItem> create() {
        return ProviderUtils3.of(UserRecommendationListModule.createRecommendationListState());
    }
}
