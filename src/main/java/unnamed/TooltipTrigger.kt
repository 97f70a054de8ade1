package unnamed

import com.twitter.util.user.UserIdentifier
import java.util.concurrent.ConcurrentHashMap

/**
 * One tooltip of a flow for one user. It is active until it has been shown or dismissed; that is
 * kept per user for the life of the process, so another flow manager of the same user does not show
 * it again.
 */
class TooltipTrigger(private val userIdentifier: UserIdentifier, private val tooltip: SpacesOnboardingTip) {

    fun tooltip(): SpacesOnboardingTip = tooltip

    fun isActive(): Boolean = !seen.contains(key())

    fun markShown() {
        seen.add(key())
    }

    fun markDismissed() {
        seen.add(key())
    }

    private fun key() = "$userIdentifier/${tooltip.name}"

    private companion object {
        val seen: MutableSet<String> = ConcurrentHashMap.newKeySet()
    }
}
