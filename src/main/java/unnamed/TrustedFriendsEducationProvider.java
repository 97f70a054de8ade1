/*
 * Static providers that build a proxy of the bottom sheet provider interface through ProxyFactory
 * and pass it to the matching static binding method. The presenter method's ResultListener5 result
 * is of the type the sheet method takes as its URL click listener, so one can feed the other.
 */
package unnamed;

import android.app.Activity;

import com.twitter.trustedfriends.feature.implementation.education.TrustedFriendsEducationBottomSheetViewModel;
import com.twitter.trustedfriends.feature.implementation.education.di.TrustedFriendsEducationBottomSheetViewObjectGraph;

public final class TrustedFriendsEducationProvider {
    public static EducationSheetViewBinder provideEducationSheet(
            Activity activity,
            ResultListener5 urlClickListener
    ) {
        // A new proxy is created on each call and goes in as the first argument, ahead of the
        // activity and listener.
        return TrustedFriendsEducationBottomSheetViewObjectGraph.BottomSheetProviders.ProviderBindings.provideView(ProxyFactory.createProxy(TrustedFriendsEducationBottomSheetViewObjectGraph.BottomSheetProviders.class), activity, urlClickListener);
    }

    public static ResultListener5 provideEducationPresenter(
            TrustedFriendsEducationBottomSheetViewModel educationViewModel
    ) {
        // Wraps the view model so that URL clicks from the sheet are handed to it.
        return TrustedFriendsEducationBottomSheetViewObjectGraph.BottomSheetProviders.ProviderBindings.provideUrlClickListener(ProxyFactory.createProxy(TrustedFriendsEducationBottomSheetViewObjectGraph.BottomSheetProviders.class), educationViewModel);
    }
}
