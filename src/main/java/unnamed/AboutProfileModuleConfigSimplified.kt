package unnamed

/**
 * Optional SMS and call settings of the about profile module.
 */
data class AboutProfileModuleConfigSimplified(
    val enableSms: Boolean?,
    val enableCall: Boolean?,
)
