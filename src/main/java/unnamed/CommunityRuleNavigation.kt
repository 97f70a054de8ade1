package unnamed

/**
 * Represents actions that create new navigation events.
 */

sealed interface CommunityRuleNavigation {
    /**
     * Carries no data, so a single instance serves every dismiss event.
     */
    object Dismiss : CommunityRuleNavigation

    /** Open the given URL. */
    data class OpenUrl(val url: String) : CommunityRuleNavigation

    /** Open the rule creation page */
    data class OpenCreateRulePage(val community: Community2) : CommunityRuleNavigation

    /** Open the rule edit page */
    data class OpenEditRulePage(
        val community: Community2,
        val communityRule: CommunityRule
    ) : CommunityRuleNavigation

    /**
     * A separate event from Dismiss. Handlers must treat each one on its own.
     */
    object Close : CommunityRuleNavigation
}
