package unnamed

interface ViewHolderProvider2 {
    /**
     * Creates the view content through the given [factory].
     */
    fun get(factory: DataInjector): Any {
        // By default the LayoutIds.content layout is built through the factory.
        return factory.create(LayoutIds.content, null)
    }

    /**
     * Provides a binder that wraps each view in a [SimpleMviView].
     */
    fun defaultViewHolderBinder(): ComponentBinding<*, *> {
        // Each view the binder handles is wrapped in a new SimpleMviView.
        return createViewDelegateBinder { SimpleMviView(it) }
    }
}
