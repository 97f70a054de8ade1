/*
 * A readable property of a receiver T that can also be invoked as a function.
 */
package unnamed

interface PropertyReference<T, out V> : PropertyDescriptor<V>, Function1<T, V> {
    interface Getter<T, out V> : PropertyDescriptor.Accessor<V>, Function1<T, V>

    operator fun get(receiver: T): V

    val getter: Getter<T, V>
}
