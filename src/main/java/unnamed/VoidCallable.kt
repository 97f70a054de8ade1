/*
 * Callable whose call always throws UnsupportedOperationException, reporting no parameters, a void
 * return type and no member.
 */
package unnamed

import java.lang.reflect.Type

object VoidCallable : Callable2<Nothing> {
    override fun call(args: Array<Any>?): Any? =
        throw UnsupportedOperationException("call/callBy are not supported for this declaration.")
    override val parameterTypes: List<Type> get() = emptyList()
    override val returnType: Type get() = Void.TYPE
    override val member: Nothing? get() = null
}
