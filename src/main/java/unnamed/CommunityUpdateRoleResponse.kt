/*
 * Immutable response that pairs an updated role with its community, with value-style equality,
 * hashing and string form.
 */
package unnamed

class CommunityUpdateRoleResponse(
  val updatedRole: CommunityRole,
  val community: Community2
) {

  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is CommunityUpdateRoleResponse) return false
    // The role is compared by reference, while the community is compared with equals.
    return if (updatedRole !== o.updatedRole) false else community == o.community
  }

  override fun hashCode(): Int {
    var result = updatedRole.hashCode()
    result = 31 * result + community.hashCode()
    return result
  }

  override fun toString(): String {
    return "CommunityUpdateRoleResponse(updatedRole=$updatedRole, community=$community)"
  }

}
