/*
 * Holds a delegated property's value and lets subclasses veto or react to each assignment through
 * shouldChangeValue and onValueChanged.
 */
package unnamed

abstract class VetoableProperty<V>(initialValue: V) : PropertyDelegate<Any?, V> {
    private var value: V = initialValue

    override fun getValue(thisRef: Any?, property: PropertyDescriptor<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: PropertyDescriptor<*>, value: V) {
        val oldValue = this.value

        // A vetoed assignment keeps the old value and skips onValueChanged. By default every
        // assignment, even one to an equal value, is accepted and notified.
        if (shouldChangeValue(property, oldValue, value)) {
            this.value = value
            onValueChanged(property, oldValue, value)
        }
    }

    protected open fun shouldChangeValue(property: PropertyDescriptor<*>, oldValue: V, newValue: V) = true

    protected open fun onValueChanged(property: PropertyDescriptor<*>, oldValue: V, newValue: V) {
    }
}
