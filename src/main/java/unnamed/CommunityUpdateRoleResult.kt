/*
 * Groups a community role, a user id and a community as one value.
 */
package unnamed

public data class CommunityUpdateRoleResult(
    public val role: CommunityRole,
    public val userId: Long,
    public val community: Community2
)
