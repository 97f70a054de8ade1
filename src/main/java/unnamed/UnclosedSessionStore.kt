/*
 * Persists one session id under a fixed preference key, but only when the user id equals
 * userCache.getRoomId(); reads treat a missing or blank value as null.
 */
package unnamed

class UnclosedSessionStore(private val preferences: Preferences, private val userCache: ParticipantManager) {
  fun saveUnclosedSession(userId: String, sessionId: String) {
    // Skips the write when the stored id already equals sessionId, avoiding a redundant apply.
    if (userId == userCache.getRoomId() && getUnclosedSession() != sessionId) {
      val editor: SharedPrefEditor = preferences.edit()
      editor.putString(UNCLOSED_SESSION, sessionId)
      editor.apply()
    }
  }

  fun clearUnclosedSession() {
    val editor: SharedPrefEditor = preferences.edit()
    editor.remove(UNCLOSED_SESSION)
    editor.apply()
  }

  fun getUnclosedSession(): String? {
    if (preferences.contains(UNCLOSED_SESSION)) {
      val value: String = preferences.getString(UNCLOSED_SESSION, "",)
      return if (value.isNotBlank()) value else null
    }
    return null
  }

  fun clearForUser(userId: String) {
    if (userId == userCache.getRoomId()) {
      clearUnclosedSession()
    }
  }

  companion object {
    private const val UNCLOSED_SESSION: String = "unclosed_session"
  }
}
