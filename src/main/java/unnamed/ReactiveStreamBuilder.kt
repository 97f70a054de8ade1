package unnamed

import io.reactivex.Observable

/**
 * Provides a DSL for attaching reactive Observables to a MVI View State.
 *
 * @param config the MVI Config handed to the [StreamBuilder].
 * @param contributeStream the callback used to attach the Observable specified in the [StreamBuilder] to a View State.
 * @param releaseCompletable signals when the stream should be disposed of.
 * @param block the builder being used to create the stream
 */
fun <VS : MviViewState, Input> Observable<Input>.buildStreamScope(
    config: MviConfig<VS, *, *>,
    contributeStream: (String, Observable<StreamResult<Any>>) -> Unit,
    releaseCompletable: CompletableAction,
    block: StreamBuilder<VS, Input>.() -> Unit
) {
    // The block configures the builder first; start() runs only after apply returns, so every
    // setting from the block is in place before the stream attaches.
    StreamBuilder(
        this,
        contributeStream,
        releaseCompletable,
        config
    ).apply(block).start()
}
