package unnamed

import com.twitter.app.arch.mvi.MviViewModel

/**
 * The receiver only fixes the type parameters; it is not passed to the delegate.
 */
fun <VM : MviViewModel<VS, I, SE>, VS : ViewState, I : ViewIntent, SE> VM.createStore(
    block: IntentProcessorRegistry<I>.() -> Unit = {}
): IntentTransformerDelegate<VS, I, SE> {
    return IntentTransformerDelegate<VS, I, SE>(block)
}
