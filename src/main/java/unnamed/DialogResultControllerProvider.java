/*
 * Static provider that hands a navigator, a state notifier and a controller factory to the
 * login-flow builder and returns the dialog result controller it creates.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class DialogResultControllerProvider implements Provider3<DialogResultController> {

    /**
     * Builds the controller through LoginViewDependencies.provideLoginFlow, then applies
     * Preconditions.checkNotNullFromProvides.
     */
    public static DialogResultController provide(Navigator<?> navigator, StateNotifier stateNotifier, DialogResultController.Factory factory) {
        return Preconditions.checkNotNullFromProvides(LoginViewDependencies.provideLoginFlow(navigator, stateNotifier, factory));
    }
}
