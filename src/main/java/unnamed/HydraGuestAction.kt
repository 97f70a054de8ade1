/*
 * Pairs a title resource, a text color and an action type for one guest context menu entry. Four
 * entries are ready-made: report and block use the moderation text color, while follow and view
 * profile use the default.
 */
package unnamed

data class HydraGuestAction(val actionTitle: Int,
                            val textColor: Int,
                            val actionType: ActionType2) {

    /**
     * Prints under the HydraGuestContextMenuAction name, not the class's own name.
     */
    override fun toString(): String =
        "HydraGuestContextMenuAction(actionTitle=$actionTitle, textColor=$textColor, actionType=$actionType)"

    companion object {
        val reportAction = HydraGuestAction(Strings.report, ColorRes2.moderationActionText, ActionType2.REPORT)
        val followAction = HydraGuestAction(Strings.follow, ColorRes2.defaultActionText, ActionType2.FOLLOW)
        val viewProfileAction = HydraGuestAction(Strings.viewProfile, ColorRes2.defaultActionText, ActionType2.VIEW_PROFILE)
        val blockAction = HydraGuestAction(Strings.block, ColorRes2.moderationActionText, ActionType2.BLOCK)
    }
}
