/*
 * Send-flow success callback: marks fleet media as in use unless analyticsUtils.isFinishing is
 * true; the result value itself is ignored.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.ConstantFunction

internal class SendSuccessHandler(private val viewModel: FleetComposeViewModel) :
    (ConstantFunction) -> Unit {
    override fun invoke(result: ConstantFunction) {
        with(viewModel) {
            if (!analyticsUtils.isFinishing) {
                setIsFleetMediaInUse(true)
            }
        }
    }
}
