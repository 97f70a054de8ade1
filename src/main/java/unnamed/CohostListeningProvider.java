package unnamed;

/** Provider of the cohost switch-to-listening state holder. */
public final class CohostListeningProvider implements qag<AuthSettingsHolder> {

    /**
     * Builds a fresh state holder from ListeningViewStates on every call.
     */
    public static AuthSettingsHolder create() {
        return zss.d(ListeningViewStates.create());
    }
}
