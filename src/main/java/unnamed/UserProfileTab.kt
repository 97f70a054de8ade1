package unnamed

/**
 * The tabs of a user's profile that a link can open it on.
 */
enum class UserProfileTab {
    SUBSCRIPTION,
}
