package unnamed

/**
 * Provides a per-user lookup of the [TopicInterestManager].
 */
interface UserObjectGraphHolder {
    /**
     * Uses [userObjectGraphProvider] to look up the [TopicInterestManager] of a user.
     */
    fun toUserObjectLookup(userObjectGraphProvider: UserScopedObjectGraph): UserScopedLookup<TopicInterestManager> {
        // Each lookup fetches the graph again for the user passed in.
        return UserScopedLookup {
            userObjectGraphProvider.getUserObjectGraph(it, InterestTopicsScope::class.java)
                .getTopicInterestManager()
        }
    }
}
