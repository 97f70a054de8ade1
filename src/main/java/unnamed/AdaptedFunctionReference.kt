package unnamed

import kotlin.jvm.internal.CallableReference
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer

/**
 * Function reference whose owner class is given directly or taken from its declaration container.
 */
open class AdaptedFunctionReference : FunctionReference {

    /**
     * Builds an unbound reference, with CallableReference.NO_RECEIVER in place of a receiver.
     */
    constructor(arity: Int, c: Class<*>?, s: String?, signature: String?, flags: Int) :
        super(arity, CallableReference.NO_RECEIVER, c, s, signature, flags)

    /**
     * Builds a reference bound to the given receiver.
     */
    constructor(arity: Int, receiver: Any?, c: Class<*>?, s: String?, signature: String?, flags: Int) :
        super(arity, receiver, c, s, signature, flags)

    /**
     * The flags are 0 when the container is a class and 1 otherwise.
     */
    constructor(arity: Int, jcl: KDeclarationContainer, s: String?, signature: String?) :
        super(arity, CallableReference.NO_RECEIVER, (jcl as EntryClassProvider).clazz, s, signature, if (jcl is KClass<*>) 0 else 1)
}
