/*
 * Obtains the sign-up content view arguments from the retained graph's companion provider, passing
 * a proxied BindingDeclarations receiver and the saved-state handle. The result is returned with
 * no null check.
 */
package unnamed;

import com.twitter.feature.subscriptions.signup.implementation.di.retained.SubscriptionsSignUpRetainedObjectGraph;
import com.twitter.navigation.subscriptions.SubscriptionsSignUpContentViewArgs;

public final class SignUpContentViewArgsProvider {
    public static SubscriptionsSignUpContentViewArgs getArgs(IntentArgs2 savedStateHandle) {
        return SubscriptionsSignUpRetainedObjectGraph.BindingDeclarations.Companion.provideContentViewArgs(
                ProxyFactory.createProxy(SubscriptionsSignUpRetainedObjectGraph.BindingDeclarations.class), savedStateHandle);
    }
}
