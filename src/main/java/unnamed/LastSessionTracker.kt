/*
 * Keeps the latest session id for each user in memory. Each put or remove is also passed to an
 * optional UnclosedSessionStore, so the store records unclosed sessions. Lookups read only the
 * in-memory map.
 */
package unnamed

class LastSessionTracker(private val lastSessionRepository: UnclosedSessionStore?) {
    private val sessionIdsByUser = hashMapOf<String, String>()

    fun putSessionId(userId: String, sessionId: String): String? {
        lastSessionRepository?.saveUnclosedSession(userId, sessionId)
        // Returns the session id this one replaced, or null for a new user.
        return sessionIdsByUser.put(userId, sessionId)
    }

    /**
     * Returns a copy, so later puts or removes do not change a set already handed out.
     */
    fun getUserIds(): Set<String> = HashSet(ArrayList(sessionIdsByUser.keys))

    fun getSessionId(userId: String): String? = sessionIdsByUser[userId]

    fun removeSessionId(userId: String): String? {
        lastSessionRepository?.clearForUser(userId)
        return sessionIdsByUser.remove(userId)
    }
}
