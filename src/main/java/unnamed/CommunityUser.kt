package unnamed

/**
 * Class used to contain a community user payload
 */
data class CommunityUser(
    val role: CommunityRole,
    val actions: CommunityActions,
    val user: User?
)
