package unnamed

/**
 * This wrapper for a [SaveableStateRegistry] adds a [dispose] function which executes a custom cleanup action.
 */
class DisposableStateRegistry(
    saveableStateRegistry: SaveableStateRegistry,
    private val onDispose: () -> Unit
) : SaveableStateRegistry by saveableStateRegistry {

    /**
     * Each call runs onDispose again.
     */
    fun dispose() = onDispose()
}
