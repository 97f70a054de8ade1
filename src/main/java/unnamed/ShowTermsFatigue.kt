/*
 * Tracks a per-user one-off preference, named from the class name plus a suffix, that records
 * whether the terms were shown.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class ShowTermsFatigue(private val userIdentifier: UserIdentifier) {

    private val fatigueName: String = ShowTermsFatigue::class.java.simpleName + "_show_terms"

    private fun oneOff(): OneOffPref =
        OneOffPref.newOneOffInstance(fatigueName, userIdentifier)

    fun markShown() = oneOff().markDone()

    fun shouldShow(): Boolean = oneOff().isAvailable()
}
