package unnamed

import com.twitter.app.arch.mvi.MviViewModel

/**
 * `override val intents by weaver { on<SomeIntent> { ... } }`: the view model's intent handlers,
 * registered on its IntentProcessorRegistry.
 */
fun <I : Any> MviViewModel<*, I, *>.weaver(
    block: IntentProcessorRegistry<I>.() -> Unit
): IntentTransformerDelegate<I> = IntentTransformerDelegate(block)

@JvmName("weaverOf")
fun <I : Any, VM : MviViewModel<*, I, *>> weaver(
    viewModel: VM,
    block: IntentProcessorRegistry<I>.() -> Unit
): IntentTransformerDelegate<I> = IntentTransformerDelegate(block)

/** The name that some view models give the handlers' registry. */
typealias MviIntentTransformerBuilder<I> = IntentProcessorRegistry<I>
