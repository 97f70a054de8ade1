/*
 * Decides how topic badges behave (follow action, control variation, label and prompt visibility)
 * and sizes social context rows, reading feature switches on each call. Topic contexts are grouped
 * by functionalityType: 1 is the type-one group, 2 or 3 is the followable group, and any other
 * value belongs to neither. Followable contexts take the implicit variation switch, type-one
 * contexts take the followed variation switch, and all others get VARIATION_NONE. No state is
 * kept, so results follow the current switch values.
 */
package unnamed

import android.content.Context

class TopicContextControlsHelper {

    /**
     * A direct follow is offered only for followable contexts while the implicit variation is off;
     * functionality 2 with VARIATION_NONE yields FOLLOW, and anything else opens the topic
     * landing.
     */
    fun getTopicAction(topicContext: InlineBadgeContext.TopicBadgeContext): FollowAction = when {
        isFollowableContext(topicContext) && getImplicitVariation() == MoreVariation.VARIATION_NONE -> {
            FollowAction.FOLLOW
        }
        else -> {
            FollowAction.SHOW_TOPIC_LANDING
        }
    }

    fun getTopicVariation(topicContext: InlineBadgeContext.TopicBadgeContext): MoreVariation =
        getTopicContextVariation(topicContext)

    private fun getTopicContextVariation(topicContext: InlineBadgeContext.TopicBadgeContext): MoreVariation =
        when {
            isFollowableContext(topicContext) -> getImplicitVariation()

            isTypeOneContext(topicContext) -> getFollowVariation()

            else -> MoreVariation.VARIATION_NONE
        }

    /**
     * Only topic badges with the new social context switch on get the topic-specific height; every
     * other case uses the default size.
     */
    fun getSocialContextHeight(socialContext: InlineBadgeContext, context: Context): Int =
        if (socialContext is InlineBadgeContext.TopicBadgeContext && isSocialContextEnabled()) {
            context.resources.getDimensionPixelSize(ContextDimens.topicContextSize)
        } else {
            context.resources.getDimensionPixelSize(ContextDimens.defaultContextSize)
        }

    /**
     * Topic badges under the new social context get no padding; otherwise the pair holds the
     * context padding and the default context size in pixels.
     */
    fun getSocialContextPadding(socialContext: InlineBadgeContext, context: Context): TwoTuple<Int, Int> =
        if (socialContext is InlineBadgeContext.TopicBadgeContext && isSocialContextEnabled()) {
            TwoTuple(0, 0)
        } else {
            TwoTuple(
                context.resources.getDimensionPixelSize(ContextDimens.contextPadding),
                context.resources.getDimensionPixelSize(ContextDimens.defaultContextSize)
            )
        }

    /**
     * True only for functionality 2 or 3 while the implicit variation is VARIATION_NONE, because
     * the variation for those contexts comes from the implicit switch.
     */
    fun shouldShowFollowPrompt(topicContext: InlineBadgeContext.TopicBadgeContext): Boolean =
        getTopicContextVariation(topicContext) == MoreVariation.VARIATION_NONE && isFollowableContext(topicContext)

    /**
     * Controls are hidden only for type-one contexts whose followed variation is VARIATION_NONE;
     * every other functionality type shows them.
     */
    fun isContextControlsVisible(topicContext: InlineBadgeContext.TopicBadgeContext): Boolean =
        !isTypeOneContext(topicContext) || getTopicContextVariation(topicContext) != MoreVariation.VARIATION_NONE

    /**
     * Applies the same rule as isContextControlsVisible, so the two always agree.
     */
    fun isContextControlsEnabled(topicContext: InlineBadgeContext.TopicBadgeContext): Boolean =
        !isTypeOneContext(topicContext) || getTopicContextVariation(topicContext) != MoreVariation.VARIATION_NONE

    /**
     * Types 1, 2 and 3 get zero padding when the new social context switch is on, and 12dp in
     * pixels when it is off; any other type always gets 12dp.
     */
    fun getPaddingForFunctionality(functionality: Int): Int = when {
        isFunctionalityTypeOne(functionality) -> {
            if (isSocialContextEnabled()) 0 else 12.dpToPx()
        }
        isFunctionalityTypeTwoOrThree(functionality) -> {
            if (isSocialContextEnabled()) 0 else 12.dpToPx()
        }
        else -> {
            12.dpToPx()
        }
    }

    fun isImplicitVariationActive(): Boolean = !isImplicitVariationNone()

    /**
     * Followable contexts show the label only with the implicit context X switch on and the social
     * context switch off; other contexts show it unless they are type one.
     */
    fun shouldShowContextLabel(topicContext: InlineBadgeContext.TopicBadgeContext): Boolean = when {
        isFollowableContext(topicContext) -> isImplicitContextXEnabled() && !isSocialContextEnabled()

        else -> !isTypeOneContext(topicContext)
    }

    /**
     * The switch is inverted, so inline not-interested stays on unless the disable flag is set.
     */
    fun isInlineNotInterestedEnabled(): Boolean =
        !FeatureSwitches.get().isEnabled("topics_context_disable_inline_not_interested")

    fun isAlignmentEnabled(): Boolean =
        FeatureSwitches.get().isEnabled("social_context_and_topic_context_refresh_alignment_enabled")

    private fun isSocialContextEnabled(): Boolean =
        FeatureSwitches.get().isEnabled("topics_recommended_new_social_context_enabled")

    /**
     * Accepts the base badge type so that non-topic badges fall through to false.
     */
    private fun isFollowableContext(topicContext: InlineBadgeContext): Boolean =
        if (topicContext is InlineBadgeContext.TopicBadgeContext) {
            isFunctionalityTypeTwoOrThree(topicContext.functionalityType)
        } else {
            false
        }

    private fun isTypeOneContext(topicContext: InlineBadgeContext) =
        if (topicContext is InlineBadgeContext.TopicBadgeContext) {
            isFunctionalityTypeOne(topicContext.functionalityType)
        } else {
            false
        }

    fun isImplicitVariationNone() = getImplicitVariation() == MoreVariation.VARIATION_NONE

    private fun isFunctionalityTypeOne(functionality: Int) = functionality == 1

    private fun isFunctionalityTypeTwoOrThree(functionality: Int) =
        functionality == 2 || functionality == 3

    private fun getImplicitVariation() = MoreVariation.fromSwitchValue(getImplicitVariationValue())

    /**
     * Falls back to VARIATION_NONE's switch value both as the default and when getString returns
     * null, so conversion always gets a string.
     */
    private fun getImplicitVariationValue() =
        FeatureSwitches.get().getString(
            "topics_context_controls_implicit_variation",
            MoreVariation.VARIATION_NONE.switchValue
        ) ?: MoreVariation.VARIATION_NONE.switchValue

    /**
     * Reads false when the switch is unset.
     */
    private fun isImplicitContextXEnabled() =
        FeatureSwitches.get().getBoolean("topics_context_controls_implicit_context_x_enabled", false)

    private fun getFollowVariation(): MoreVariation =
        MoreVariation.fromSwitchValue(getFollowVariationValue())

    /**
     * Uses the same double fallback to VARIATION_NONE as the implicit variation reader.
     */
    private fun getFollowVariationValue(): String =
        FeatureSwitches.get().getString(
            "topics_context_controls_followed_variation",
            MoreVariation.VARIATION_NONE.switchValue
        ) ?: MoreVariation.VARIATION_NONE.switchValue
}
