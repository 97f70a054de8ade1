/*
 * Describes a property value that can be read through get, a getter accessor, or invocation.
 */
package unnamed

interface DelegatedValue<V : Any?> : PropertyDescriptor<V>, () -> V {
    val getter: Accessor<V>

    fun get(): V

    val delegate: Any?

    interface Accessor<V : Any?> : PropertyDescriptor.Accessor<V>, () -> V
}
