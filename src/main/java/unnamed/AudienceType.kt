/*
 * Enumerates three audience kinds, BROADCAST, FOLLOWING and FOLLOWER, with no attached data.
 */
package unnamed

enum class AudienceType {
    BROADCAST, FOLLOWING, FOLLOWER
}
