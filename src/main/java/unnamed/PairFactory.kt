package unnamed

/**
 * Infix form, so `a pairOf b` builds FriendshipPair(a, b).
 */
infix fun <A, B> A.pairOf(that: B): FriendshipPair<A, B> = FriendshipPair(this, that)
