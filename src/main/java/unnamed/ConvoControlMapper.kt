/*
 * Maps conversation-control policies to MediaMetadata list items whose text comes from string
 * resources. Callers pick a policy list, default or mid-conversation, and pass it to buildItems or
 * buildItemsForTweet. Each item records its list position, an icon id, a localized title and
 * description, and the policy's wire string. The tweet variant lets the mid-conversation invite
 * entry switch to no-other-mentions strings. indexOfPolicy maps a stored policy string back to a
 * position in the same list.
 */
package unnamed

import android.content.res.Resources

object ConvoControlMapper {

    object DefaultPolicies {
        fun getPolicies(): List<ConvoControlPolicy> {
            return listOf(
                ConvoControlPolicy.ALL,
                ConvoControlPolicy.COMMUNITY,
                ConvoControlPolicy.BY_INVITE
            )
        }
    }

    object MidConversationPolicies {
        fun getPolicies(): List<ConvoControlPolicy> {
            return listOf(
                ConvoControlPolicy.ALL,
                ConvoControlPolicy.COMMUNITY,
                ConvoControlPolicy.BY_INVITE_MID_CONVERSATION
            )
        }
    }

    @JvmStatic
    fun buildItems(list: List<ConvoControlPolicy>,
                   resources: Resources): List<MediaMetadata> {
        // A null tweet makes BY_INVITE_MID_CONVERSATION always take the mid-conversation strings.
        return list.mapIndexed { index, convoControlPolicy ->
            buildItem(convoControlPolicy, index, resources, null)
        }
    }

    @JvmStatic
    fun indexOfPolicy(convoControlItems: List<ConvoControlPolicy>, policy: String): Int {
        // Returns -1 when nothing matches. BY_INVITE and BY_INVITE_MID_CONVERSATION share
        // "by_invitation", so the first match in the list wins, which is index 2 in both shown
        // lists.
        return convoControlItems.indexOfFirst { it.policy == policy }
    }

    @JvmStatic
    fun buildItemsForTweet(
        list: List<ConvoControlPolicy>,
        resources: Resources,
        tweet: Tweet
    ): List<MediaMetadata> {
        return list.mapIndexed { index, convoControlPolicy ->
            buildItem(convoControlPolicy, index, resources, tweet)
        }
    }

    private fun buildItem(policy: ConvoControlPolicy, index: Int, resources: Resources,
                          tweet: Tweet?): MediaMetadata {
        val mapping = uiPropertiesFor(policy, tweet)
        // The list index goes into the width slot, the icon resource id into the height slot, the
        // description string into the url slot and the policy string into the alt text.
        return MediaMetadata.Builder()
            .setWidth(index)
            .setHeight(mapping.iconRes)
            .setTitle(resources.getString(mapping.titleRes))
            .setUrl(resources.getString(mapping.contentDescriptionRes))
            .setAltText(policy.policy)
            .build()
    }

    private fun uiPropertiesFor(policy: ConvoControlPolicy, tweet: Tweet?) = when (policy) {
        ConvoControlPolicy.ALL -> UiProperties(ActionStringIds.allPolicyIcon, StringIds.allPolicyTitle, StringIds.allPolicyDescription)
        ConvoControlPolicy.COMMUNITY -> UiProperties(ActionStringIds.communityPolicyIcon, StringIds.communityPolicyTitle, StringIds.communityPolicyDescription)
        ConvoControlPolicy.BY_INVITE -> UiProperties(ActionStringIds.invitePolicyIcon, StringIds.invitePolicyTitle, StringIds.invitePolicyDescription)
        ConvoControlPolicy.BY_INVITE_MID_CONVERSATION -> {
            // A tweet whose mentions all name its own author, or that has none, gets the
            // no-other-mentions strings. A reply that mentions a different user falls to the else
            // branch.
            if (tweet != null && !hasMentions(tweet)) {
                UiProperties(
                    ActionStringIds.noOtherMentionsIcon,
                    StringIds.noOtherMentionsTitle,
                    StringIds.noOtherMentionsDescription
                )
            } else {
                UiProperties(
                    ActionStringIds.invitePolicyIcon,
                    StringIds.midConversationTitle,
                    StringIds.midConversationDescription
                )
            }
        }
    }

    // returns true if any mention is of a user other than the tweet's own user
    @JvmStatic
    fun hasMentions(tweet: Tweet): Boolean {
        tweet.entities.mentions.forEach {
            if (it.userId != tweet.data.user.userId) return true
        }
        return false
    }

    enum class ConvoControlPolicy(val policy: String) {
        ALL("all"),
        COMMUNITY("community"),
        BY_INVITE("by_invitation"),
        BY_INVITE_MID_CONVERSATION("by_invitation")
    }

    private data class UiProperties(
        val iconRes: Int,
        val titleRes: Int,
        val contentDescriptionRes: Int
    )
}
