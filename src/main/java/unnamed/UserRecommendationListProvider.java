/*
 * Creates the navigator for recommendation items from the activity and controller through
 * UserRecommendationListModule. Preconditions.checkNotNull throws if the module returns null, so
 * callers never receive a null navigator.
 */
package unnamed;

import android.app.Activity;

import com.twitter.onboarding.ocf.userrecommendation.userrecommendationlist.RecommendationItem;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserRecommendationListProvider implements Provider<ItemNavigator<RecommendationItem>> {

	public static ItemNavigator<RecommendationItem> provideList(final Activity activity, final ItemController<RecommendationItem> controller) {
		return Preconditions.checkNotNull(UserRecommendationListModule.createRecommendationListNavigator(activity, controller));
	}
}
