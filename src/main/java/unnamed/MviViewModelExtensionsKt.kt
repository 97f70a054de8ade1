package unnamed

import com.twitter.app.arch.mvi.MviViewModel

/**
 * The receiver only fixes the type parameters; it is not passed to the delegate.
 */
fun <I : Any> MviViewModel<*, I, *>.createStore(
    block: IntentProcessorRegistry<I>.() -> Unit = {}
): IntentTransformerDelegate<I> {
    return IntentTransformerDelegate<I>(block)
}

/** The same, with the view model's own type and its three type arguments given. */
@JvmName("createStoreOf")
fun <VM : MviViewModel<VS, I, SE>, VS : Any, I : Any, SE> VM.createStore(
    block: IntentProcessorRegistry<I>.() -> Unit = {}
): IntentTransformerDelegate<I> {
    return IntentTransformerDelegate<I>(block)
}
