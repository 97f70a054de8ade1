/*
 * Exposes a lazily provided map of view binders as a component registry, calling the provider's
 * get on every getComponents call.
 */
package unnamed

class ViewBinderRegistry(private val viewBinderMapLazy: LazyProvider<Map<ViewBinderKey, ViewBinder<*, *>>>) :
    ComponentRegistry {
    override fun getComponents(): Map<ViewBinderKey, ViewBinder<*, *>> {
        return viewBinderMapLazy.get()
    }
}
