package unnamed

/**
 * Adapts a Thunk to Action2. Each run call invokes the function once.
 */
private class FunctionRunnable(private val function: Thunk) : Action2 {
    override fun run() {
        function.invoke()
    }
}
