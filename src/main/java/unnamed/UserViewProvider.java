package unnamed;

public final class UserViewProvider implements Provider3<com.twitter.ui.user.a> {

    /**
     * Wraps ActivityDependencies.provideUserView via ProviderUtils3.wrap and takes no inputs.
     */
    public static com.twitter.ui.user.a create() {
        return ProviderUtils3.wrap(
                ActivityDependencies.provideUserView());
    }
}
