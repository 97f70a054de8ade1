package unnamed

import kotlin.coroutines.Continuation

/** Shared empty continuation array. */
@JvmField
val EMPTY_CONTINUATIONS: Array<Continuation<Unit>> = arrayOf()
