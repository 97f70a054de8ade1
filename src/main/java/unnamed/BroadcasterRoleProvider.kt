/*
 * Always reports the broadcaster role to anything asking a RoleProvider.
 */
package unnamed

class BroadcasterRoleProvider : RoleProvider {

    override fun getRole() = RoleProvider.Role.BROADCASTER
}
