/*
 * Handles a follow-host click only while the follow-host feature is enabled; otherwise the event
 * is dropped without logging or state change.
 */
package com.twitter.rooms.cards.view

import unnamed.SpaceCardEvent
import unnamed.SpaceIntent
import unnamed.SpacesFeatures

internal class ImpressionHandler(private val model: SpacesCardViewModel) :
    (SpaceCardEvent.FollowHostClicked) -> Unit {
    override fun invoke(event: SpaceCardEvent.FollowHostClicked) {
        if (SpacesFeatures.isFollowHostEnabled()) {
            model.beginImpression()
            // The third argument is passed as false for every tracked follow-host impression.
            model.impressionTracker.track(model.impressionId, event.userId, false)
            model.dispatchIntent(SpaceIntent.FollowHostConfirmationToast(event.username, event.userId))
            model.logEvent("impression")
            // Runs after the toast intent and log, so an Ended card then hides its follow-host
            // button.
            model.withState(HandRaiseStateFilter(model))
        }
    }
}
