/*
 * Subscribes to an application boolean stream, and only when
 * TimelineCacheConfig.isClearCacheAfterManualJttEnabled() holds at construction. For any user not
 * logged out, a false value stores Clock3.b() under the idle key in per-user preferences. A true
 * value reads that key back and records a Session when the gap meets a feature-switch threshold in
 * minutes.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class SessionTimeoutManager(applicationManager: ApplicationManager) {

    private val sessions: HashSet<Session> = HashSet()

    private var currentSession: Session? = null

    data class Session(private val currentTimeSecondsWhenBackgrounded: Long)

    init {
        if (TimelineCacheConfig.isClearCacheAfterManualJttEnabled()) {
            applicationManager.b()
                .l()
                .subscribe(object : ForwardingObserver<Boolean>() {
                    override fun onNext(isBackgrounded: Boolean) {
                        if (!UserIdentifier.getCurrent2().isLoggedOutUser()) {
                            if (isBackgrounded) {
                                // The switch value is in minutes: 30 gives 1800 seconds, and the
                                // -1 default gives -60, which any non-negative gap meets.
                                val timeoutSeconds = FeatureSwitches.b().l(
                                    "home_timeline_navigation_min_background_minutes",
                                    -1
                                ) * 60
                                val lastSeenSeconds = prefs.b(
                                    "current_time_seconds_when_session_idle", Long.MAX_VALUE
                                )
                                // For example, Clock3.b() of 5000 and a stored 3000 differ by
                                // 2000, which meets 1800 and records Session(3000).
                                if (Clock3.b() - lastSeenSeconds >= timeoutSeconds) {
                                    currentSession = Session(lastSeenSeconds)
                                }
                            } else {
                                saveIdleTime()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Has no backing field, so using it from the init callback does not depend on declaration
     * order; it throws IllegalStateException for any user that is not regular.
     */
    private val prefs: Preferences
        get() {
            val identifier = UserIdentifier.getCurrent2()
            if (!identifier.isRegularUser()) {
                throw IllegalStateException(
                    "didn't expect user to be " + (if (identifier.isLoggedOutUser()) "logged out" else "undefined")
                )
            }
            return Preferences.b(identifier)
        }

    private fun saveIdleTime() {
        val editor = prefs.i()
        editor.c(
            "current_time_seconds_when_session_idle",
            Clock3.b()
        )
        editor.e()
    }

    fun getSessions(): Set<Session> {
        return sessions
    }

    fun getCurrentSession(): Session? {
        return currentSession
    }

    companion object
}
