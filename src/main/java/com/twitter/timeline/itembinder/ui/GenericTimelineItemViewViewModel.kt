/*
 * Declares a view model typed on Any for intents, events and state, passing null for all three
 * base-class arguments; its intents getter forwards to the delegate's getValue for this property.
 */
package com.twitter.timeline.itembinder.ui

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.arch.mvi.dsl.MviIntentTransformerBuilder
import unnamed.IntentTransformerDelegate

class GenericTimelineItemViewViewModel protected constructor() :
    MviViewModel<Any, Any, Any>(null, null, null) {

    // Never assigned, so reading intents fails.
    private lateinit var intentsDelegate: IntentTransformerDelegate<Any>

    override val intents: MviIntentTransformerBuilder<Any>
        get() = intentsDelegate.getValue(this, ::intents)
}
