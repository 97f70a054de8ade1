/*
 * Bundles a list of user IDs with an onlySpaces flag.
 */
package unnamed

data class UserPresenceParams(val userIds: List<Long>, val onlySpaces: Boolean)
