package unnamed

import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.app.arch.mvi.WeaverSubscription
import io.reactivex.Observable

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

/** The settings search's view models' names of emitEffect, setState and intoWeaver. */
fun <SE> MviViewModel<*, *, SE>.dispatchResult(effect: SE & Any) = emitEffect(effect)

fun <VS : Any> MviViewModel<VS, *, *>.subscribeState(reducer: VS.() -> VS) = setState(reducer)

fun <T : Any> MviViewModel<*, *, *>.searchState(source: Observable<T>, block: WeaverSubscription<T>.() -> Unit) =
    intoWeaver(source, block)
