/*
 * Builds client event logs and sends them out. The minimum-spacing removal log carries one item
 * per ad, with its tweet id and impression id, plus the item count, and goes through the injected
 * reporter for the given user. The engagement nudge log sets a fixed home show event name on a log
 * built from the user identifier, and is passed to Analytics.log.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Logs client events for ad removal and for the engagement nudge.
 */
public class AdRemovalEventLogger(
    private val userEventReporter: AbstractLogHandler<Descriptorable>
) {

    public fun logMinimumSpacingAdRemoval(adsToDelete: Set<AdToDelete>, timelineKind: Int, userIdentifier: UserIdentifier) {
        val itemsList = ArrayList<ScribeItem>(adsToDelete.size)
        for (adToDelete in adsToDelete) {
            itemsList.add(
                ScribeItem.Builder().setTweetId(adToDelete.tweetId).setImpressionId(adToDelete.impressionId).build() as ScribeItem
            )
        }
        // Timeline kind 17 yields the prefix home and 34 yields home_latest; any other kind leaves
        // the prefix empty.
        var prefix = ""
        if (timelineKind != 17) {
            prefix = if (timelineKind != 34) prefix else "home_latest"
        } else {
            prefix = "home"
        }
        val action = "minimum_spacing_ad_removal"
        val empty = ""
        val scribeLog = (ClientEventLog(EventName.fromParts(prefix, empty, empty, empty, action))
            .setItemCount(adsToDelete.size) as ClientEventLog)
            .addScribeItems(itemsList) as ClientEventLog
        userEventReporter.report(userIdentifier, scribeLog)
    }

    public fun logEngagementNudgeShown(userIdentifier: UserIdentifier) {
        val element = "ocf_engagement_nudge"
        val empty = ""
        val event = EventName.fromParts("home", empty, empty, element, "show")
        val scribeLog = ClientEventLog(userIdentifier)
        scribeLog.setEventName(event)
        Analytics.log(scribeLog)
    }
}
