/*
 * Host interface exposing a WorkerFactoryRegistry; its instance is looked up from the service
 * locator again on every access.
 */
package unnamed

interface StateProvider5 : BaseHost {
    val stateHolder: WorkerFactoryRegistry

    companion object {
        val instance: StateProvider5
            get() = ServiceLocator8.get().getHost(StateProvider5::class.java)
    }
}
