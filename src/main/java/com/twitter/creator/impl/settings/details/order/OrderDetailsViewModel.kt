/*
 * Holds the order details screen state and turns incoming events into actions through a registry
 * of intent processors. The initial state is built from the args item, which may be null when no
 * item was passed.
 */
package com.twitter.creator.impl.settings.details.order

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.ExpandState
import unnamed.IntentProcessorRegistry
import unnamed.OrderDetailsState
import unnamed.ReleaseCompletable
import unnamed.SealedEvent
import unnamed.createStore

class OrderDetailsViewModel(
    releaseCompletable: ReleaseCompletable,
    private val args: OrderDetailsArgs,
) : MviViewModel<OrderDetailsState, SealedEvent, ExpandState>(
    releaseCompletable,
    OrderDetailsState(args.item)
) {

    /* Intent processors */

    override val intents: IntentProcessorRegistry<SealedEvent> by createStore {
        // Only Idle produces an action, dispatching ExpandState.Idle; the Loading, Failed and
        // Empty processors have empty bodies.
        registerProcessor(SealedEvent.Idle::class) {
            dispatchIntent(ExpandState.Idle)
        }
        registerProcessor(SealedEvent.Loading::class) {
        }
        registerProcessor(SealedEvent.Failed::class) {
        }
        registerProcessor(SealedEvent.Empty::class) {
        }
    }
}
