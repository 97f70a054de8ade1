/*
 * Provides the login flow controller by handing a LoginViewProviders proxy, plus the navigator,
 * state notifier and factory, to the companion's createLoginFlow.
 */
package unnamed;

import com.twitter.aeromod.login.di.LoginViewObjectGraph;

public final class LoginViewDependencies {
    public static DialogResultController provideLoginFlow(Navigator<?> navigator, StateNotifier stateNotifier, DialogResultController.Factory factory) {
        return LoginViewObjectGraph.LoginViewProviders.Companion.createLoginFlow(ProxyFactory.createProxy(LoginViewObjectGraph.LoginViewProviders.class), navigator, stateNotifier, factory);
    }
}
