package unnamed

/**
 * Infix form, so `a pairOf b` builds Pair(a, b).
 */
infix fun <A, B> A.pairOf(that: B): Pair<A, B> = Pair(this, that)
