/*
 * Reports nft_avatar click and impression client events through Analytics. Each event name is
 * built from the scribe page and the promoted tweet's component, and each event records whether
 * the viewer follows the user.
 */
package unnamed

public class NftAvatarLogger(
    private val userEventReporter: Analytics,
    private val twitterScribeAssociation: ScribeAssociation2
) {
    public fun logClick(
        promotedTweet: PromotedTweet?,
        isFollowing: Boolean,
        userId: String
    ) {
        // The component segment is empty when no promoted tweet is given.
        val eventName = EventName.Companion.create(
            twitterScribeAssociation.page,
            "",
            promotedTweet?.getComponent() ?: "",
            "nft_avatar",
            "click"
        )
        val clientEventLog = ClientEventLog(eventName)
        // Any non-follower is tagged with the relationship "OON".
        clientEventLog.setRelationship(if (isFollowing) "following" else "OON")
        clientEventLog.setUserId(userId)
        userEventReporter.report(clientEventLog)
    }

    public fun logImpression(
        promotedTweet: PromotedTweet?,
        versionToDisplay: Int,
        isFollowing: Boolean
    ) {
        // Impressions are reported only when versionToDisplay is 0; any other version returns
        // without logging.
        if (versionToDisplay != 0) {
            return
        }
        val eventName = EventName.Companion.create(
            twitterScribeAssociation.page,
            "",
            promotedTweet?.getComponent() ?: "",
            "nft_avatar",
            "impression"
        )
        val clientEventLog = ClientEventLog(eventName)
        clientEventLog.setRelationship(if (isFollowing) "following" else "OON")

        // Unlike clicks, impressions carry no user id.
        userEventReporter.report(clientEventLog)
    }

    public companion object
}
