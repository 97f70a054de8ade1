package unnamed;

public final class DialogResultControllerProvider implements Provider3<DialogResultController> {

    /**
     * Builds the controller through LoginViewDependencies.provideLoginFlow, then applies
     * ProviderUtils3.checkProvided.
     */
    public static DialogResultController provide(Navigator<?> navigator, StateNotifier stateNotifier, DialogResultController.Factory factory) {
        return ProviderUtils3.checkProvided(LoginViewDependencies.provideLoginFlow(navigator, stateNotifier, factory));
    }
}
