/*
 * Supplies the items provider for user recommendation items through the module's
 * recommendation-list state factory, and fails at once if that factory returns null.
 */
package unnamed;

import com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.RecommendationItem;
import dagger.internal.Preconditions;

public final class RecommendationListFactory implements Provider3<ItemsProvider<RecommendationItem>> {
    public static ItemsProvider<RecommendationItem> create() {
        return Preconditions.checkNotNull(UserRecommendationListModule.createRecommendationListState());
    }
}
