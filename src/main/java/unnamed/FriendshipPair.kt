package unnamed

/** Two values taken together, as the callers that name it so use it: Kotlin's pair. */
typealias FriendshipPair<A, B> = Pair<A, B>
