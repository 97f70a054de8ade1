package unnamed

/**
 * Tells which role the local user has in a broadcast.
 */
interface RoleProvider {
    fun getRole(): Role

    enum class Role {
        BROADCASTER,
    }
}
