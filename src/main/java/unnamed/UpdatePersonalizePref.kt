package unnamed

/**
 * Intent that carries whether the personalize preference should be on or off.
 */
data class UpdatePersonalizePref(
    val enabled: Boolean
) : LocationPrefIntent()
