/*
 * A mutable property reference whose get and set call the reflected getter and setter.
 */
package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KClass

open class ReflectiveMutableProperty : MutablePropertyReference0 {
    constructor(owner: Class<*>, name: String, signature: String, flags: Int) :
        super(CallableReference.NO_RECEIVER, owner, name, signature, flags)

    constructor(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
        super(receiver, owner, name, signature, flags)

    /**
     * Casting to ClassOwner throws ClassCastException for other entities, and the flags become 0
     * when the owner is a KClass, otherwise 1.
     */
    constructor(owner: Entity, name: String, signature: String) :
        super(
            CallableReference.NO_RECEIVER,
            (owner as ClassOwner).clazz,
            name,
            signature,
            if (owner !is KClass<*>) 1 else 0
        )

    override fun get(): Any? {
        return getter.call()
    }

    override fun set(value: Any?) {
        setter.call(value)
    }
}
