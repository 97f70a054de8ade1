package com.twitter.app.arch.mvi.dsl

import unnamed.IntentProcessorRegistry

/** The registry of a view model's intent handlers, under the name that some view models import. */
typealias MviIntentTransformerBuilder<I> = IntentProcessorRegistry<I>
