/*
 * Removes a reminder. It shows a removal message and clears the reminder flag in the repository.
 * Only then, and only if the state is Scheduled, is reminderSent set to false.
 */
package com.twitter.rooms.cards.view

import unnamed.ConstantFunction
import unnamed.MessagePresenter
import unnamed.R
import unnamed.SystemInAppMessageData

/**
 * **************** R E M O V A L   H A N D L E R ****************
 */
class CardViewModelRemovalHandler(val spacesCardViewModel: SpacesCardViewModel) : (ConstantFunction) -> Unit {
    override fun invoke(t: ConstantFunction) {
        spacesCardViewModel.beginRemovalUpdate()

        spacesCardViewModel.toaster.showInAppMessage(SystemInAppMessageData.Builder().also { builder ->
            builder.setText(spacesCardViewModel.context.resources.getString(R.string.reminder_removed))
            builder.setDuration(MessagePresenter.Timeout.Medium)
            builder.setScribeElement("")
            builder.setIconIdentifier(32)
        }.build())
        spacesCardViewModel.spaceRepository.setReminderSent(spacesCardViewModel.spaceId, false)
        // The handler passed here ignores any state that is not Scheduled. The message and the
        // repository update above still run in that case.
        spacesCardViewModel.withState(CardViewModelScheduledStateHandler(spacesCardViewModel))

    }
}
