package unnamed

/**
 * Property view of a ReflectiveCallable, adding the lateinit and const flags.
 */
interface PropertyDescriptor<out V :Any?>: ReflectiveCallable<V> {

    val isLateinit: Boolean

    val isConst: Boolean

    /**
     * Represents an accessor of the property with return type [V].
     */
    interface Accessor<out V :Any?>: FunctionInfo<V>
}
