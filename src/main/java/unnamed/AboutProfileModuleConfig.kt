/*
 * Immutable module settings: a private optional venue id and five contact or directions flags.
 */
package unnamed

data class AboutProfileModuleConfig(
        private val venueId: Long?,
        val showDirections: Boolean,
        val enableDm: Boolean,
        val enableSms: Boolean,
        val enableEmail: Boolean,
        val enableCall: Boolean) : ModuleConfig
