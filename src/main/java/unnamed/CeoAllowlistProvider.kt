/*
 * Supplies the CEO allowlist from feature switches. Each identifier the manager emits triggers a
 * fresh read for UserIdentifier.current rather than for the emitted identifier, and
 * distinctUntilChanged drops repeats of the same string.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable

class CeoAllowlistProvider constructor(
    private val featureSwitchesManager: FeatureSwitchesManager
) : CeoAllowlistSource {

    override fun getCeoAllowlistStream(): Observable<String> {
        return featureSwitchesManager.observeCurrentUserIdentifier()
            .map { mapToCeoAllowlist(it) }
            .distinctUntilChanged()
    }

    fun getCeoAllowlist(): String {
        return featureSwitchesManager.getForUser(UserIdentifier.current).ceolAllowlist
    }

    private fun mapToCeoAllowlist(@Suppress("UNUSED_PARAMETER") ignored: UserIdentifier): String {
        return getCeoAllowlist()
    }
}
