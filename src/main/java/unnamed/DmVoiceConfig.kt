/*
 * Singleton voice config with priority 0 that returns AvMediaPolicy.NONE for any media.
 */
package unnamed

internal object DmVoiceConfig : VoiceConfigBase() {
	override fun getName() = "DMVoiceConfig"
	override fun getPriority() = 0
	override fun getPolicy(avMedia: AvMedia): AvMediaPolicy = AvMediaPolicy.NONE
}
