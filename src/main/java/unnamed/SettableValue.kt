package unnamed

/**
 * A [DelegatedValue] whose value can be changed through its [setter].
 */
interface SettableValue<V> : DelegatedValue<V>, PropertyDescriptor {
    val setter: Setter<V>

    /**
     * Because a Setter is also a function, it can be called as setter(value).
     */
    interface Setter<V> : UnitEventSource<V>, (V) -> Unit
}
