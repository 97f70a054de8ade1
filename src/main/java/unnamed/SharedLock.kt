/*
 * Exposes one shared lock object; callers synchronizing on getLock() exclude each other.
 */
package unnamed

private val LOCK = Object()

fun getLock(): Any = LOCK
