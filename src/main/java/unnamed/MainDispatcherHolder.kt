package unnamed

object MainDispatcherHolder {
    /**
     * Read once, and defaults to true.
     */
    private val useMainDelay: Boolean = readBoolean("kotlinx.coroutines.main.delay", true)

    @JvmStatic
    val mainDispatcher: Delay = createMainDispatcher()

    // Uses the main dispatcher as the delay source when enabled and usable, otherwise the fallback executor.
    private fun createMainDispatcher(): Delay {
        if (!useMainDelay) return FallbackExecutor.instance
        val main = Destinations.fallback
        if (main.isMissingDispatcher) return FallbackExecutor.instance

        // A main dispatcher that does not implement Delay also falls back to the executor.
        return main as? Delay ?: FallbackExecutor.instance
    }
}
