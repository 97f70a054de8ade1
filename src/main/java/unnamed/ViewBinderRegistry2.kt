package unnamed

/**
 * Maps view types to their corresponding view binders.
 */
open class ViewBinderRegistry2(
    private val viewBinderMappings: Map<ViewBinderKey, ViewBinder7<*, *>>,
    private val viewProcessor: ViewEventListener = ViewEventListener.NoOp,
    private val viewModelFactory: StoreProvider = ViewModelRegistry(emptyMap()),
    private val weaverComponentRegistry: KeyedValueStore = ComponentRegistry(emptyMap())
) {

    /**
     * Binds the contents of the given view holder's view, creating the binder on first use
     * and keeping it on the view holder.
     */
    fun bind(viewHolder: ViewHolder, releaseCompletable: CompletableAction): ViewModelBinder {
        var bindDisposable = viewHolder.bindDisposable
        // The binder is created once per view holder and stored on it; later calls reuse it, even
        // with a different releaseCompletable.
        if (bindDisposable == null) {
            bindDisposable =
                ViewTreeBinder.create(
                    viewBinderMappings,
                    releaseCompletable,
                    weaverComponentRegistry,
                    viewModelFactory,
                    viewProcessor
                )
                    .createBinder(viewHolder.heldView)

            viewHolder.bindDisposable = bindDisposable
        }
        return bindDisposable
    }

    /**
     * A shared default with no mappings, a no-op event listener, and empty view model and
     * component registries.
     */
    companion object {
        /**
         * Default view binder registry which contains an empty view type mapping and default `weaver` dependencies.
         */
        @JvmField
        val DEFAULT =
            ViewBinderRegistry2(emptyMap())
    }
}
