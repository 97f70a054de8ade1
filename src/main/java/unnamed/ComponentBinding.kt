package unnamed

/**
 * The name that some graphs give [ViewBinder7].
 */
typealias ComponentBinding<V, VM> = ViewBinder7<V, VM>
