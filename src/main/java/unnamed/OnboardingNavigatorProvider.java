/*
 * Creates the navigator value with NavigatorFactory from the host activity, the navigation handler
 * and the scope, and throws through Dagger's check if the result is null.
 */
package unnamed;

import android.app.Activity;

import com.twitter.onboarding.ocf.NavigationHandler;
import dagger.internal.Preconditions;

public final class OnboardingNavigatorProvider implements Provider3<ImplicitTopicPromptData> {
    public static ImplicitTopicPromptData provideNavigator(Activity host, NavigationHandler navigationHandler, NavigationScope scope) {
        return Preconditions.checkNotNull(NavigatorFactory.create(host, navigationHandler, scope));
    }
}
