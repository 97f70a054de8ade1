package unnamed;

import dagger.internal.Preconditions;

public final class UserViewProvider implements Provider3<com.twitter.ui.user.a> {

    /**
     * Wraps ActivityDependencies.provideUserView via Preconditions.checkNotNull and takes no inputs.
     */
    public static com.twitter.ui.user.a create() {
        return Preconditions.checkNotNull(
                ActivityDependencies.provideUserView());
    }
}
