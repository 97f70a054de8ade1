package unnamed

class DraftsContentProvider(
    private val weaverFactory: DataInjector
) : ContentViewProvider {

    /**
     * Each call asks the factory to build the drafts layout and returns its content view.
     */
    override fun contentView(): TopicsState2 {
        return weaverFactory
            .create(R.layout.drafts)
            .contentView
    }
}
