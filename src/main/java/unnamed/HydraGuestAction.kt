package unnamed

data class HydraGuestAction(val actionTitle: Int,
                            val textColor: Int,
                            val actionType: ProfileAction3) {

    /**
     * The string output uses the HydraGuestContextMenuAction label, not the class name.
     */
    override fun toString(): String =
        "HydraGuestContextMenuAction(actionTitle=$actionTitle, textColor=$textColor, actionType=$actionType)"

    /**
     * Shared presets: report and block use the moderation text color, and follow and view profile
     * use the default color.
     */
    companion object {
        val reportAction = HydraGuestAction(Strings.report, ColorRes2.moderationActionText, ProfileAction3.REPORT)
        val followAction = HydraGuestAction(Strings.follow, ColorRes2.defaultActionText, ProfileAction3.FOLLOW)
        val viewProfileAction = HydraGuestAction(Strings.viewProfile, ColorRes2.defaultActionText, ProfileAction3.VIEW_PROFILE)
        val blockAction = HydraGuestAction(Strings.block, ColorRes2.moderationActionText, ProfileAction3.BLOCK)
    }
}
