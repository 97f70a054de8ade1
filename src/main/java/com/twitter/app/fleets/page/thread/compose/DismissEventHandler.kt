/*
 * On a MediaPickerOpened event, schedules FleetAction.Dismiss through
 * BackgroundExecutor.executeDelayed with a delay of 500, passing the view model's
 * itemVisibilitySubject as the first argument. The event's contents are never read, and the
 * companion helper only forwards the action to sendAction.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.BackgroundExecutor
import unnamed.FleetAction
import unnamed.FleetComposeEvent

internal class DismissEventHandler(private val viewModel: FleetComposeViewModel) :
    (FleetComposeEvent.MediaPickerOpened) -> Unit {
    override fun invoke(event: FleetComposeEvent.MediaPickerOpened) {
        BackgroundExecutor.executeDelayed(viewModel.itemVisibilitySubject, 500L) {
            dismiss(viewModel)
        }
    }

    private companion object {
        private fun dismiss(viewModel: FleetComposeViewModel) {
            viewModel.sendAction(FleetAction.Dismiss)
        }
    }
}
