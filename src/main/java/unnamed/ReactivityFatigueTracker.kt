/*
 * Limits reactivity to a set number of engagements per time window. The limit and window length
 * come from feature switches, and the count and window start are kept in Preferences.
 * isReactivityAllowed and tryIncrementFatigue both restart an expired session first, then compare
 * the stored count with the limit.
 */
package unnamed

class ReactivityFatigueTracker(private val preferences: Preferences) {
    /**
     * The number of engaged reactivity is allowed w/o fatigue.
     */
    private val fatigueLimit: Int =
        FeatureSwitches.getCurrent().getInt("home_timeline_like_reactivity_fatigue", 0)

    /**
     * Length in minutes of how many session last in one usage.
     */
    private val sessionLengthMinutes: Int =
        FeatureSwitches.getCurrent().getInt("home_timeline_like_reactivity_session_length_in_minutes", 0)

    fun isReactivityAllowed(): kotlin.Boolean {
        if (isSessionExpired()) {
            resetSession()
        }
        return isFatigued().not()
    }

    fun isFatigued(): kotlin.Boolean {
        // With the default limit of 0, every count qualifies, so reactivity is not allowed. With a
        // limit of 3, counts 0 to 2 pass.
        return getFatigueCount() >= fatigueLimit
    }

    /**
     * When session is expired, fatigue count will be reset
     */
    fun isSessionExpired(): kotlin.Boolean {
        val lastSessionTime = getSessionStartTimeMillis()
        // Integer division floors, so 119,999 ms counts as 1 minute. A missing start time reads as
        // 0, so the first check sees a huge gap and the session expires.
        val minutesPassed = (Clock3.currentTimeMillis() - lastSessionTime) / (60 * 1000)
        // The comparison is strict: with a 20-minute length, a session expires once 21 whole
        // minutes have passed.
        return minutesPassed > sessionLengthMinutes
    }

    /**
     * Returns true only when the count was below the limit and has just been raised by one. When
     * the limit is already reached, nothing is written.
     */
    fun tryIncrementFatigue(): kotlin.Boolean {
        if (isSessionExpired()) {
            resetSession()
        }
        var hasTriggerFatigue = true
        if (isFatigued()) {
            hasTriggerFatigue = false
        } else {
            val currentCount = getFatigueCount()
            preferences.edit().apply {
                putInt(
                    HOME_TIMELINE_REACTIVITY_EXPERIMENT_CURRENT_FATIGUE_COUNT,
                    currentCount + 1
                )
                commit()
            }
        }
        return hasTriggerFatigue
    }

    /**
     * Clears the count and records a new start time, each in its own committed edit.
     */
    fun resetSession() {
        preferences.edit().apply {
            remove(HOME_TIMELINE_REACTIVITY_EXPERIMENT_SESSION_START_TIME_MILLIS)
            commit()
        }
        preferences.edit().apply {
            remove(HOME_TIMELINE_REACTIVITY_EXPERIMENT_CURRENT_FATIGUE_COUNT)
            commit()
        }
        preferences.edit().apply {
            putLong(HOME_TIMELINE_REACTIVITY_EXPERIMENT_SESSION_START_TIME_MILLIS, Clock3.currentTimeMillis())
            commit()
        }
    }

    fun getFatigueCount(): Int {
        return preferences.getInt(HOME_TIMELINE_REACTIVITY_EXPERIMENT_CURRENT_FATIGUE_COUNT, 0)
    }

    fun getSessionStartTimeMillis(): Long {
        return preferences.getLong(HOME_TIMELINE_REACTIVITY_EXPERIMENT_SESSION_START_TIME_MILLIS, 0L)
    }

    companion object {
        const val HOME_TIMELINE_REACTIVITY_EXPERIMENT_CURRENT_FATIGUE_COUNT =
            "home_timeline_reactivity_experiment_current_fatigue_count"
        const val HOME_TIMELINE_REACTIVITY_EXPERIMENT_SESSION_START_TIME_MILLIS =
            "home_timeline_reactivity_experiment_session_start_time_millis"
    }
}
