/*
 * Builds a ParticipantManager from shared preferences, an event bus and a string-set store through
 * ParticipantModule, throwing NullPointerException if the module returns null.
 */
package unnamed;

import android.content.SharedPreferences;
import dagger.internal.Preconditions;

public final class PreferencesProvider implements ProviderFactory<ParticipantManager> {
    public static ParticipantManager create(SharedPreferences preferences, EventBus eventStream, StringSetStore stringSetStore) {
        return Preconditions.checkNotNull(ParticipantModule.createParticipantManager(preferences, eventStream, stringSetStore));
    }
}
