/*
 * Forwards the context, fragment manager, finisher, user, request dispatcher, queue, navigator,
 * scribe association and selected-ids holder unchanged to
 * ActionSheetFactory.createAutoblockPresenter. A proxy of ActionSheetProviders serves as the
 * receiver, and the resulting click listener provider is returned.
 */
package unnamed;

import android.content.Context;

import com.twitter.aeromod.onboarding.legacy.userrecommendationurp.di.ActionSheetProviders;
import com.twitter.util.user.UserIdentifier;

public final class UserRecommendationUrpProvider {
    public static ClickListenerProvider createUserRecommendationUrp(Context context, androidx.fragment.app.FragmentManager fragmentManager, ActivityFinisher activityFinisher, UserIdentifier userIdentifier, RequestDispatcher requestDispatcher, BoundedQueue boundedQueue, Navigator<?> navigator, ScribeAssociation2 scribeAssociation2, SelectedIdsHolder selectedIdsHolder) {
        return ActionSheetProviders.ActionSheetFactory.createAutoblockPresenter(ProxyFactory.createProxy(ActionSheetProviders.class), context, fragmentManager, activityFinisher, userIdentifier, requestDispatcher, boundedQueue, navigator, scribeAssociation2, selectedIdsHolder);
    }
}
