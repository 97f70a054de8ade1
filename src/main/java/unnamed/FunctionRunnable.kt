package unnamed

import io.reactivex.functions.Action

/**
 * Adapts a Thunk to Action. Each run call invokes the function once.
 */
private class FunctionRunnable(private val function: Thunk) : Action {
    override fun run() {
        function.invoke()
    }
}
