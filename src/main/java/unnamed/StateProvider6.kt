package unnamed

/**
 * Dependency contract that exposes one read-only StoreProvider through its state property.
 */
interface StateProvider6: ComposeDependencyB {
    val state: StoreProvider
}
