package unnamed;

import android.content.SharedPreferences;

public final class PreferencesProvider implements ProviderFactory<ParticipantManager> {
    /**
     * Builds the manager through ParticipantModule from all three arguments, then applies
     * checkNotNull.
     */
    public static ParticipantManager create(SharedPreferences preferences, EventBus eventStream, StringSetStore stringSetStore) {
        return ProviderUtils3.checkNotNull(ParticipantModule.createParticipantManager(preferences, eventStream, stringSetStore));
    }
}
