package unnamed

/**
 * Compute the hashcode of an instance using [System.identityHashCode] so it is not reacting from
 * custom hashcode code implementation.
 *
 * @see System.identityHashCode
 * @return The hashCode of this instance
 */
internal fun identityHash(instance: Any?): Int = System.identityHashCode(instance)
