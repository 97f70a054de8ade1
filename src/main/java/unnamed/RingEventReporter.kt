/*
 * Sends analytics events for a ring. An impression is sent only for the first position, only in
 * the ACTIVE_SPACE state and only when the feature check passes. A click is sent for ACTIVE_SPACE
 * or UNREAD_FLEET with a matching component name, and any other state sends nothing. Both events
 * set follow status to "following" when clientWins is true and "OON" otherwise.
 */
package unnamed

class RingEventReporter(
    private val userEventReporter: Analytics,
    private val twitterScribeAssociation: ScribeAssociation
) {
    fun reportRingImpression(
        promotedTweet: PromotedTweet?,
        position: Int,
        state: FleetState,
        clientWins: Boolean
    ) {
        // Only the ring at position 0 can log an impression; for example, position 1 returns at
        // once.
        if (position != 0) return

        when (state) {
            FleetState.ACTIVE_SPACE -> {
                if (AudioSpaceFeatures.isRingImpressionEnabled()) {
                    val item = AnalyticsEventFactory.create(
                        this.twitterScribeAssociation.page,
                        "",
                        promotedTweet?.scribeComponent ?: "",
                        "audiospace_ring",
                        "impression"
                    )

                    ClientEventLog(item).apply {
                        setFollowStatus(if (clientWins) "following" else "OON")
                    }.also {
                        this.userEventReporter.report(
                            it
                        )
                    }
                }
            }
            else -> {
                // Only the active space ring reports impressions.
            }
        }
    }

    fun reportRingClick(
        promotedTweet: PromotedTweet?,
        state: FleetState,
        clientWins: Boolean,
        userId: String
    ) {
        val component = when (state) {
            FleetState.ACTIVE_SPACE -> {
                "audiospace_ring"
            }
            FleetState.UNREAD_FLEET -> {
                "fleet_ring"
            }
            else -> {
                // Returns from reportRingClick itself, not just the when, so no event is built for
                // other states.
                return
            }
        }

        val item = AnalyticsEventFactory.create(
            this.twitterScribeAssociation.page,
            "",
            promotedTweet?.scribeComponent ?: "",
            component,
            "click"
        )
        ClientEventLog(item).apply {
            setFollowStatus(
                if (clientWins) {
                    "following"
                } else {
                    "OON"
                }
            )
            // Clicks also carry the user id; impressions do not.
            setUserId(userId)
        }.also { userEventReporter.report(it) }
    }

    companion object
}
