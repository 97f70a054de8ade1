package unnamed

interface ViewFactoryHost {
    /**
     * Creates a factory that binds a [NewsSports2ModuleSectionView] to the given [viewLifecycle].
     */
    fun createViewFactory(
        viewLifecycle: ViewLifecycle
    ): ComponentBinding<*, *> {
        // Each built view shares the viewLifecycle passed to this method.
        return viewFactory { inflater ->
            NewsSports2ModuleSectionView(inflater, viewLifecycle)
        }
    }
}
