/*
 * Delegate contract: reads and writes a V on owner thisRef per property.
 */
package unnamed

interface PropertyDelegate<T, V> {
    operator fun getValue(thisRef: T, property: PropertyDescriptor<*>): V
    operator fun setValue(thisRef: T, property: PropertyDescriptor<*>, value: V)

}
