package unnamed

import kotlin.coroutines.Continuation

// Reference to ValueConsumer2.accept as a plain three-argument function that takes the continuation explicitly.
@Suppress("UNCHECKED_CAST")
private val emitter = ValueConsumer2<Any>::accept as Function3<ValueConsumer2<Any>,
        Any, Continuation<Unit>, Any?>

/**
 * Callers supply the continuation, and the result may be the suspension marker instead of Unit.
 */
fun getEmitter(): Function3<ValueConsumer2<Any>, Any, Continuation<Unit>, Any?> = emitter
