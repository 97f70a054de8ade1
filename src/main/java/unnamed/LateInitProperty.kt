/*
 * Delegate for a non-null property that must be set before it is read. Reading it while nothing is
 * stored throws IllegalStateException naming the property; otherwise the last stored value is
 * returned.
 */
package unnamed

import kotlin.reflect.KProperty

internal class LateInitProperty<T : Any> : PropertyDelegate<Any?, T> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val valueBox = value
        if (valueBox == null) {
            throw IllegalStateException("Property ${property.name} should be initialized before get.")
        }
        return valueBox
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
