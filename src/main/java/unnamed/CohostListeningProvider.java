package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/** Provider of the cohost switch-to-listening state holder. */
public final class CohostListeningProvider implements Factory<AuthSettingsHolder> {

    /**
     * Builds a fresh state holder from ListeningViewStates on every call.
     */
    public static AuthSettingsHolder create() {
        return Preconditions.checkNotNullFromProvides(ListeningViewStates.create());
    }
}
