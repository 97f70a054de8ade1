package unnamed

import kotlin.math.pow

class PushScoreCalculator {
    /**
     * Logic to calculate score for a push
     * - `decaying` type returns the weight decaying with a half life time.
     * - `fixed window` type returns 1 within the time window, and 0 after.
     * - `recent` type returns the full weight within a week, and 0 after.
     */
    fun score(targetPush: NotificationInfo): Double {
        // A missing scoreInfo gives weight 0, so decaying and recent scores are 0, but the fixed
        // window can still return 1.
        val w = targetPush.scoreInfo?.weight ?: 0.0
        val d = Clock.now() - targetPush.createdAtMillis

        val userIdentifier = targetPush.userIdentifier

        return when {
            // The first matching flag wins. For example, with a 24 hour half life and an age of 48
            // hours, the score is w * 2^-2 = w / 4.
            NotificationFlags.isDecaying(userIdentifier) ->
                w * 2.0.pow(-d * 1.0 / (NotificationFlags.decayHours(userIdentifier) * 3600000L))
            NotificationFlags.isFixedWindow(userIdentifier) ->
                if (NotificationFlags.fixedHours(userIdentifier) * 3600000L >= d) 1.0 else 0.0
            // 604800 seconds is seven days. An age of zero or less also counts as inside the
            // window.
            NotificationFlags.isRecent(userIdentifier) ->
                if (604800 * 1000L >= d) w else 0.0
            else -> 0.0
        }
    }

    companion object
}
