/*
 * Declares the callbacks a listener gets for broadcast menus: refresh, reset, dismiss, a role
 * being selected or changed, and a menu action clicked, long-pressed or dismissed for a given
 * role.
 */
package unnamed

interface BroadcastActionCallback {

    enum class BroadcastRole {
        BROADCASTING, VIEWING, OTHER
    }

    enum class MenuAction {
        FOLLOW_BUTTON, OVERFLOW
    }

    fun onRefresh()

    fun onRoleSelected(role: BroadcastRole)

    fun onActionClicked(
        role: BroadcastRole,
        action: MenuAction
    )

    fun onActionLongPressed(
        role: BroadcastRole,
        action: MenuAction
    )

    fun onActionDismissed(
        role: BroadcastRole,
        action: MenuAction
    )

    fun onReset()

    fun onDismiss()

    fun onRoleChanged(role: BroadcastRole)
}
