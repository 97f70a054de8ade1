/*
 * Builds the result for showing the community rule content view.
 */
package unnamed

import com.twitter.communities.subsystem.api.args.CommunityCreateRuleContentViewArgs

interface CommunityRuleContentFactory {

    /**
     * Reports an edit-rule impression when the args carry an existing rule, and a create-rule
     * impression otherwise.
     */
    fun createRuleContentView(args: CommunityCreateRuleContentViewArgs): ChatResult = ChatResult.Default(
        ImpressionEvent(
            context = if (args.communityRule != null) {
                "community_edit_rule"
            } else {
                "community_create_rule"
            }
        )
    )
}
