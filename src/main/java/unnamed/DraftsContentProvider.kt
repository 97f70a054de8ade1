/*
 * Supplies the binder produced when the injected factory creates the drafts layout.
 */
package unnamed

class DraftsContentProvider(
    private val weaverFactory: DataInjector
) : ItemHost {

    override fun getBinder(): ComposeResult {
        return weaverFactory
            .create(R.layout.drafts)
            .binder
    }
}
