/*
 * Property reference that takes one receiver. Invoking it reads the value through get, and its
 * getter comes from the KProperty that ReflectionHelper resolves.
 */
package unnamed

/**
 * Property reference with one receiver whose getter is resolved reflectively.
 */
abstract class ReflectivePropertyReference : kotlin.jvm.internal.d, KProperty {
    constructor() : super()

    constructor(receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) :
        super(receiver, owner, name, signature, flags)

    override fun computeReflected(): KCallable = ReflectionHelper.property(this)
    /**
     * Casts reflected to KProperty, so computeReflected must return a property.
     */
    override val getter: KProperty.Getter
        get() = (reflected as KProperty).getter

    override operator fun invoke(receiver: Any?): Any? = get(receiver)
}
