/*
 * Handles the reminder action on a scheduled space card. It shows a confirmation message with a
 * share button, marks the reminder as sent in the repository, and sets the state to the scheduled
 * state with reminderSent true.
 */
package com.twitter.rooms.cards.view

import android.view.View
import unnamed.ConstantFunction
import unnamed.FeatureFlags
import unnamed.MessagePresenter
import unnamed.R
import unnamed.SpaceIntent
import unnamed.SpaceState
import unnamed.SystemInAppMessageData

/**
 * **************** R E M I N D E R   H A N D L E R ****************
 */
class CardViewModelReminderHandler(val spacesCardViewModel: SpacesCardViewModel) : (ConstantFunction) -> Unit {

    private fun onReminderShareClick(viewModel: SpacesCardViewModel, scheduledState: SpaceState.Scheduled, v: View) {
        viewModel.postIntent(SpaceIntent.ShareSpaceSubscription(FeatureFlags.shareUrlFor(viewModel.spaceId),
            scheduledState.creator.subtitle,
            scheduledState.hashTags))
    }

    override fun invoke(t: ConstantFunction) {

        // The safe cast gives null for any state that is not Scheduled. The handler then returns
        // before any side effect.
        val currentState = spacesCardViewModel.state.value as? SpaceState.Scheduled

        if (currentState == null) {
            return
        }

        spacesCardViewModel.beginReminderUpdate()

        spacesCardViewModel.toaster.showInAppMessage(SystemInAppMessageData.Builder().also { builder ->
            builder.setText(spacesCardViewModel.context.resources.getString(R.string.reminder_notification))
            builder.setDuration(MessagePresenter.Timeout.Medium)
            builder.setScribeElement("")
            builder.setIconIdentifier(32)
            // The listener captures the scheduled state read above, so sharing later uses that
            // creator subtitle and those hashtags.
            builder.setButtonText(spacesCardViewModel.context.resources.getString(R.string.reminder_share),
                View.OnClickListener { onReminderShareClick(spacesCardViewModel, currentState, it) })
        }.build())

        spacesCardViewModel.spaceRepository.setReminderSent(spacesCardViewModel.spaceId, true)
        spacesCardViewModel.setState(CardViewModelScheduledFlagState(currentState))


    }
}
