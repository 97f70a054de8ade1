/*
 * Handles the ended card's see-details click by first resetting card state, then opening the ended
 * space details from the event's space id, title, start time, host flag and topics.
 */
package com.twitter.rooms.cards.view

import unnamed.SpaceCardEvent

internal class ParticipantEventHandler(private val model: SpacesCardViewModel) :
    (SpaceCardEvent.EndedCardSeeDetailsClicked) -> Unit {
    override fun invoke(event: SpaceCardEvent.EndedCardSeeDetailsClicked) {
        model.resetCardState()
        model.showEndedSpaceDetails(
            spaceId = event.spaceId,
            title = event.title,
            startTime = event.startedAt,
            isHost = event.isHost,
            topics = event.topics,
            false
        )
    }
}
