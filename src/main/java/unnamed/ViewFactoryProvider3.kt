package unnamed

/**
 * The caller keeps the returned Disposable and disposes it when done.
 */
interface ViewFactoryProvider3 {
    /**
     * Creates the view from the given [factory].
     */
    fun createView(
        factory: StoreProvider
    ): Disposable
}
