/*
 * Pairs a user with their role in an audio space; fromKey matches role keys ignoring case and
 * returns null when none match.
 */
package unnamed

data class AudioSpaceSocialProof(val user: TwitterUser, val role: Role) {
    enum class Role(private val key: String) {
        HOST("host"),
        COHOST("cohost"),
        SPEAKER("speaker"),
        LISTENER("listener");

        companion object {
            fun fromKey(key: String): Role? = Role.values().firstOrNull {
                it.key.equals(key, true)
            }
        }
    }
}
