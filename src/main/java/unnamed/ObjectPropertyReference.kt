/*
 * Unbound property reference whose get calls the getter with the receiver it is given.
 */
package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

public open class ObjectPropertyReference : ReflectedPropertyBase {

    constructor(owner: Class<out Any>, name: String, signature: String, flags: Int): super(CallableReference.NO_RECEIVER, owner, name, signature, flags)
    /**
     * The flag is 1 for a non-KClass owner and 0 otherwise; the cast fails unless the owner
     * implements EntryClassProvider.
     */
    constructor(owner: KDeclarationContainer, name: String, signature: String) : super(CallableReference.NO_RECEIVER, (owner as EntryClassProvider).getClazz(), name, signature, if (owner !is KClass<*>) 1 else 0)

    public override fun get(receiver: Any?): Any? {
        return getGetter().call(receiver)
    }
}
