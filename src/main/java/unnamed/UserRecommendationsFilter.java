/*
 * A singleton predicate that is true for recommendation items that UserRecommendationsListViewHost
 * reports as loading entries, while negate delegates to ViewHelper.
 */
package unnamed;

import com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.UserRecommendationsListViewHost;
import com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.RecommendationItem;

public final class UserRecommendationsFilter implements Predicate2 {
    public static final UserRecommendationsFilter INSTANCE = new UserRecommendationsFilter();

    private UserRecommendationsFilter() {}

    @Override
    public Predicate2 negate() {
        return ViewHelper.negate(this);
    }

    @Override
    public final boolean apply(Object obj) {
        // Any non-null object that is not a RecommendationItem makes this cast throw
        // ClassCastException.
        return UserRecommendationsListViewHost.isLoadingEntry((RecommendationItem) obj);
    }
}
