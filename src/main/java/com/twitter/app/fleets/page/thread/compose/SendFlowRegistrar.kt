/*
 * Connects the send stream's outcomes: doOnResult gets a SendSuccessHandler and doOnError gets a
 * SendErrorHandler. Both are built fresh for the same view model on every invocation.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.ConstantFunction
import unnamed.FleetComposeViewState
import unnamed.StreamBuilder

internal class SendFlowRegistrar(private val viewModel: FleetComposeViewModel) :
    (StreamBuilder<FleetComposeViewState, ConstantFunction>) -> Unit {
    override fun invoke(streamBuilder: StreamBuilder<FleetComposeViewState, ConstantFunction>) {
        streamBuilder.run {
            doOnResult(SendSuccessHandler(viewModel))
            doOnError(SendErrorHandler(viewModel))
        }
    }
}
