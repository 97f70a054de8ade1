/*
 * Sealed action type; ShowRules carries the community's rest id.
 */
package unnamed

sealed class CommunityRulesAction {
    data class ShowRules(val communityRestId: String) : CommunityRulesAction()
}
