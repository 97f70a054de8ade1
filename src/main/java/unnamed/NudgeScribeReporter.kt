/*
 * Logs preemptive-nudge client events for a tweet. Each public method builds a five-part event
 * name and passes it to reportScribeEvent with the nudge and tweet ids. Methods that take a
 * NudgeSurface put its page string first, so one method serves both the composition and reply-bar
 * surfaces. The two composition result methods always use the "composition" page and also send the
 * self-thread and hidden flags, and the reply result also sends the new tweet id.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

open class NudgeScribeReporter {
    /**
     * Each surface carries the page string used as the first part of its event names.
     */
    enum class NudgeSurface(val page: String) {
        COMPOSITION("composition"),
        REPLY_BAR("reply_bar")
    }

    fun reportLearnMoreClick(
        type: NudgeSurface, userIdentifier: UserIdentifier, nudgeId: String,
        tweetId: Long
    ) {
        reportScribeEvent(
            userIdentifier, nudgeId, tweetId,
            EventName.create(type.page, "preemptive_nudge", "", "get_more_info", "click"),
            null, null, null
        )
    }

    fun reportHideClick(
        type: NudgeSurface, userIdentifier: UserIdentifier, nudgeId: String,
        tweetId: Long
    ) {
        reportScribeEvent(
            userIdentifier, nudgeId, tweetId,
            EventName.create(type.page, "preemptive_nudge", "", "hide", "click"),
            null, null, null
        )
    }

    /**
     * Differs from reportHideClick only in the "education" part of the event name.
     */
    fun reportEducationHideClick(
        type: NudgeSurface, userIdentifier: UserIdentifier, nudgeId: String,
        tweetId: Long
    ) {
        reportScribeEvent(
            userIdentifier, nudgeId, tweetId,
            EventName.create(type.page, "preemptive_nudge", "education", "hide", "click"),
            null, null, null
        )
    }

    /**
     * Has no element part and uses "dismiss" as its action.
     */
    fun reportEducationDismiss(
        type: NudgeSurface, userIdentifier: UserIdentifier, nudgeId: String,
        tweetId: Long
    ) {
        reportScribeEvent(
            userIdentifier, nudgeId, tweetId,
            EventName.create(type.page, "preemptive_nudge", "education", "", "dismiss"),
            null, null, null
        )
    }

    fun reportReceived(
        type: NudgeSurface, userIdentifier: UserIdentifier, nudgeId: String,
        tweetId: Long
    ) {
        reportScribeEvent(
            userIdentifier, nudgeId, tweetId,
            EventName.create(type.page, "preemptive_nudge", "", "", "received"),
            null, null, null
        )
    }

    fun reportImpression(
        type: NudgeSurface, userIdentifier: UserIdentifier, nudgeId: String,
        tweetId: Long
    ) {
        reportScribeEvent(
            userIdentifier, nudgeId, tweetId,
            EventName.create(type.page, "preemptive_nudge", "", "", "impression"),
            null, null, null
        )
    }

    /**
     * Open so subclasses can override it; it sends both flags but no new tweet id.
     */
    open fun reportCompositionCancel(
        userIdentifier: UserIdentifier, nudgeId: String, tweetId: Long,
        selfThread: Boolean, hidden: Boolean
    ) {
        reportScribeEvent(
            userIdentifier, nudgeId, tweetId,
            EventName.create("composition", "preemptive_nudge", "", "result", "cancel"),
            null, selfThread, hidden
        )
    }

    /**
     * The only event that sets newTweetId.
     */
    fun reportCompositionReply(
        userIdentifier: UserIdentifier, nudgeId: String, tweetId: Long, newTweetId: Long,
        selfThread: Boolean, hidden: Boolean
    ) {
        reportScribeEvent(
            userIdentifier, nudgeId, tweetId,
            EventName.create("composition", "preemptive_nudge", "", "result", "reply"),
            newTweetId, selfThread, hidden
        )
    }

    fun reportUnhideClick(
        type: NudgeSurface, userIdentifier: UserIdentifier, nudgeId: String,
        tweetId: Long
    ) {
        reportScribeEvent(
            userIdentifier, nudgeId, tweetId,
            EventName.create(type.page, "preemptive_nudge", "", "unhide", "click"),
            null, null, null
        )
    }

    fun reportEducationUnhideClick(
        type: NudgeSurface, userIdentifier: UserIdentifier,
        nudgeId: String, tweetId: Long
    ) {
        reportScribeEvent(
            userIdentifier, nudgeId, tweetId,
            EventName.create(type.page, "preemptive_nudge", "education", "unhide", "click"),
            null, null, null
        )
    }

    /**
     * The tweet id is logged as the in-reply-to id, and the item always has scribe type 0. The
     * three nullable values are written only when non-null, so the other events leave those fields
     * unset.
     */
    private fun reportScribeEvent(
        userIdentifier: UserIdentifier, nudgeId: String,
        tweetId: Long,
        namespace: EventName, newTweetId: Long?,
        isTweetSelfThread: Boolean?, wasTweetHidden: Boolean?
    ) {

        val tweetDetails = ScribeTweetDetails.Builder()
            .setInReplyToTweetId(tweetId)
            .build()
        val builder = ScribeItem.Builder()
            .setNudgeId(nudgeId)
            .setScribeType(0)
            .setTweetDetails(tweetDetails)
        if (wasTweetHidden != null) {
            // A hidden tweet is stored as 1, a visible one as 0.
            builder.setHiddenFlag(if (wasTweetHidden) 1L else 0L)
        }
        if (isTweetSelfThread != null) {
            builder.setSelfThread(isTweetSelfThread)
        }
        val item = builder.build()
        if (newTweetId != null) {
            // Set on the built item because the builder is not given this value.
            item.newTweetId = newTweetId
        }
        val logBuilder = ClientEventLog(userIdentifier, namespace)
            .setItem(item)
        // Sends the event through the shared log handler for the same user.
        AbstractLogHandler.getInstance().log<ClientEventLog>(userIdentifier, logBuilder)
    }

    companion object
}
