/*
 * Gives per-user access to a voice state manager, created by the user database manager for a given
 * user or the current one.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import com.twitter.voice.state.VoiceStateManager

interface VoiceStateProvider : TipJarSettings {
    val voiceStateManager: VoiceStateManager

    companion object {
        fun forUser(userIdentifier: UserIdentifier): VoiceStateProvider {
            return UserDatabaseManager.instance.createInstance(userIdentifier, VoiceStateProvider::class.java)
        }

        fun forCurrentUser(): VoiceStateProvider {
            // Routes through forUser, so both lookups share one creation path.
            return forUser(UserIdentifier.current)
        }
    }
}
