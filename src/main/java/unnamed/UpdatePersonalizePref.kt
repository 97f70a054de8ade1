package unnamed

/**
 * State carrying whether the personalize preference should be on or off.
 */
data class UpdatePersonalizePref(
    val enabled: Boolean
) : BaseState()
