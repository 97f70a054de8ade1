package unnamed;

import dagger.internal.Preconditions;

/** Provider of the cohost switch-to-listening state holder. */
public final class CohostListeningProvider implements qag<AuthSettingsHolder> {

    /**
     * Builds a fresh state holder from ListeningViewStates on every call.
     */
    public static AuthSettingsHolder create() {
        return Preconditions.checkNotNullFromProvides(ListeningViewStates.create());
    }
}
