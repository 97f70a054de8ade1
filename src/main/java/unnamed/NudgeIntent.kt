package unnamed

/**
 * What the user does on the creator status screen: the toolbar's back and menu, and its two buttons.
 */
sealed class NudgeIntent {
    object BackPressed : NudgeIntent()
    object MenuPressed : NudgeIntent()
    object NextPressed : NudgeIntent()
    object NextAltPressed : NudgeIntent()
}
