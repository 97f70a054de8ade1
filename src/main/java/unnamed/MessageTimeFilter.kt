/*
 * Decides whether chat-style messages should be dropped because their timestamps are out of step
 * with the stream. shouldFilter sends a fixed set of message types through two checks. The drift
 * check maps the message time into the wall-clock domain using the stream anchor and compares it
 * with a stored server offset. The window check compares the message time directly with the stream
 * anchor. The offset stays zero until setServerOffset updates it, and every other message type is
 * kept.
 */
package unnamed

import java.math.BigInteger
import java.util.concurrent.TimeUnit
import tv.periscope.model.chat.Message
import tv.periscope.model.chat.MessageType

class MessageTimeFilter(private val postDelegate: PostDelegate,
         private val playtimeProvider: StreamTimestamps,
         private val clockDelegate: ClockSource) {

    /**
     * Compared against the wall-clock message time in isDrifting; zero until setServerOffset is
     * called.
     */
    private var serverOffset: Long = 0

    // Messages that have drifted away from the current playhead position
    private fun isDrifting(message: Message): Boolean {
        // Picks the stream anchor: endTime when playtime is known, else the parsed stream id when
        // only server time is known; with neither, the message never counts as drifting.
        val min = if (postDelegate.hasPlaytime()) {
            playtimeProvider.endTime
        } else if (postDelegate.hasServerTime()) {
            TimestampParser.parsePdtToMillis(playtimeProvider.id as String)
        } else {
            return false
        }

        val messageTime = postDelegate.getTimestampMillis(
                message.endTime, message.target,
                message.totalCount
        )

        // Only compare server times if it exists; otherwise, ignore the message
        return if (messageTime == 0L) {
            false
        } else {
            // Example: a messageTime of 5000 against an anchor of 3000 at now 10000 gives a
            // wall-clock time of 12000; with serverOffset 13500 the gap is 1500, which exceeds
            // 1000, so the message drifts.
            val cableToWallClockOffset = messageTime - min
            val messageTimeInWallClockDomain = clockDelegate.now() + cableToWallClockOffset
            serverOffset - messageTimeInWallClockDomain > 1000
        }
    }

    // Messages whose time properties are too far from the stream's current time
    private fun isOutsidePlaytimeWindow(message: Message): Boolean {
        // Anchor time that messages will be compared to
        var now = playtimeProvider.startTime
        val id = playtimeProvider.id

        // Calculate time for the current message
        val endTime = message.endTime
        val target = message.target
        val totalCount = message.totalCount
        // A non-positive startTime means there is no anchor, so the stream id is parsed instead;
        // with no id either, the message is kept.
        if (now <= 0) {
            if (id == null) {
                return false // No way to get time from stream. Don't filter message.
            }
            now = TimestampParser.parsePdtToMillis(id)
        }

        // Message time sources are tried in order: a positive endTime, then the target string,
        // then a positive totalCount; if none is usable, the message is kept.
        val msgMillis = if (endTime != null && endTime > BigInteger.ZERO) {
            Clock.toMillis(endTime)
        } else if (target != null) {
            TimestampParser.parsePdtToMillis(target)
        } else if (totalCount != null && totalCount > BigInteger.ZERO) {
            Clock.toMillis(totalCount)
        } else {
            return false // No way to get time from the message
        }

        // Filters when message and anchor differ by more than 20 seconds in either direction, e.g.
        // an anchor of 100000 and a message at 75000 differ by 25000, so the message is filtered.
        return Math.abs(now - msgMillis) > TIMEOUT_MILLIS
    }

    fun setServerOffset(time: Long) {
        serverOffset = time
    }

    fun shouldFilter(message: Message): Boolean {
        // Only these types are checked; the window check is skipped when the drift check already
        // returns true.
        return when (message.eventType) {
            MessageType.Chat,
            MessageType.Join,
            MessageType.InviteFollowers,
            MessageType.BroadcasterBlockedViewer,
            MessageType.SharedOnTwitter,
            MessageType.SharedOnFacebook,
            MessageType.ModeratorVerdict,
            MessageType.VoteTimeout,
            MessageType.RetweetedOnTwitter,
            MessageType.ShowFollowCTA,
            MessageType.ShowShareCTA,
            MessageType.FirstGiftSent -> isDrifting(message) || isOutsidePlaytimeWindow(message)
            else -> false
        }
    }

    interface ClockSource {
        fun now(): Long

        companion object {

            /**
             * A single shared instance backed by Clock.currentMillis; newDefault returns this same
             * object on every call.
             */
            private val DEFAULT = object : ClockSource {
                override fun now(): Long {
                    return Clock.currentMillis()
                }
            }

            fun newDefault(): ClockSource {
                return DEFAULT
            }
        }
    }

    companion object {

        private val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(20)
    }
}
