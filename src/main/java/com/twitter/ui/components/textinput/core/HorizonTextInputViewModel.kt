/*
 * Declares the text input view model with Any for all three type parameters and gets its intents
 * from IntentTransformerDelegate.
 */
package com.twitter.ui.components.textinput.core

import com.twitter.app.arch.mvi.MviViewModel
import unnamed.IntentTransformerDelegate
import unnamed.MviIntentTransformerBuilder

class HorizonTextInputViewModel protected constructor() : MviViewModel<Any, Any, Any>(null, null, null) {
    override val intents: MviIntentTransformerBuilder<Any> by IntentTransformerDelegate()
}
