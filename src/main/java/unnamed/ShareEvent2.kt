/*
 * Share actions for a space: copying its link, or sharing a tweet that also carries the cohost and
 * speaker sets.
 */
package unnamed

import com.twitter.rooms.model.helpers.RoomUserItem

internal sealed class ShareEvent2 {
    data class CopyLink(val spaceId: String) : ShareEvent2()
    data class ShareTweet(
        val spaceId: String,
        val cohosts: Set<RoomUserItem>,
        val speakers: Set<RoomUserItem>
    ) : ShareEvent2()
}
