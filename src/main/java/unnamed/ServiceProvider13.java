package unnamed;

import dagger.internal.Preconditions;

public final class ServiceProvider13 implements Provider3<NamedValue5> {

    /**
     * Wraps the DM view model from DMConversationViewDependencies with Preconditions.checkNotNull.
     */
    public static NamedValue5 create() {
        return Preconditions.checkNotNull(DMConversationViewDependencies.provideDmViewModel());
    }
}
