/*
 * Exposes the given map as its components; the lookup override just defers to the interface's
 * default implementation.
 */
package unnamed

class ViewBinderRegistry(private val viewBinderMap: Map<ViewBinderKey, ViewBinder7<*, *>>) :
    ComponentRegistry2 {
    override fun getComponent(viewBinderKey: ViewBinderKey): ViewBinder7<*, *>? {
        return super.getComponent(viewBinderKey)
    }

    override val components: Map<ViewBinderKey, ViewBinder7<*, *>>
        get() = viewBinderMap
}
