/*
 * Immutable user record whose connection names can be turned into an integer bit field.
 */
package unnamed

data class UserFriendship(
    val name: String,
    val screenName: String,
    val id: Long,
    val idStr: String,
    val connections: List<String>
) {
    /**
     * Converts a list of connection strings into a bit field.
     */
    fun getConnectionFlags(): Int {
        var flags = 0
        for (connection in connections) {
            // Each known connection's flag goes through FlagUtils2.setFlag; unknown strings give
            // 0.
            flags = FlagUtils2.setFlag(flags, connectionFlags[connection] ?: 0)
        }
        return flags
    }

    companion object {
        /**
         * Each known connection string maps to a distinct power of two.
         */
        private val connectionFlags = mapOf(
            "following" to 1,
            "following_requested" to 32,
            "followed_by" to 2,
            "blocking" to 4,
            "muting" to 8192
        )
    }
}
