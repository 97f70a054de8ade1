/*
 * Exposes feature flags as properties that query the switch holder on every read. The legacy
 * social context flag is hard-wired to false.
 */
package unnamed

open class ContextFeatureGates(private val featureSwitches: ContentStateHolder) {
	val isContextV2DismissEnabled: Boolean
		get() = featureSwitches.isEnabled("contextv2_plus_projectnah_dismiss_enabled")
	val isSocialContextLegacyEnabled: Boolean
		get() = false
	val isTopicsNewSocialContextEnabled: Boolean
		get() = featureSwitches.isEnabled("topics_new_social_context_enabled")
	val isTopicFollowRichFeedbackEnabled: Boolean
		get() = featureSwitches.isEnabled("topic_follow_rich_feedback_enabled")
}
