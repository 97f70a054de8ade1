/*
 * Failure callback for the send flow, registered by SendFlowRegistrar. In order, it shows an
 * in-app error message with a short timeout, reports the throwable to activitySource, and then
 * marks fleet media as no longer in use.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.MessagePresenter
import unnamed.StringRes
import unnamed.SystemInAppMessageData

internal class SendErrorHandler(private val viewModel: FleetComposeViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        with(viewModel) {
            fleetInAppMessageManager.show(
                SystemInAppMessageData(
                    StringRes.ERROR_MESSAGE,
                    MessagePresenter.Timeout.Short,
                    "fleet_send_error",
                    31
                )
            )
            activitySource.report(throwable)
            setIsFleetMediaInUse(false)
        }
    }
}
