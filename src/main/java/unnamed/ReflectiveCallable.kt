/*
 * Describes a callable that runs with positional arguments through call or a parameter map through
 * callBy, and that reports its name, parameters, return and type parameters, visibility and
 * modifier flags.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import kotlin.reflect.full.IllegalCallableAccessException

interface ReflectiveCallable<out R>: xbl {
    fun call(vararg args: Any?): R

    @Throws(InstantiationException::class, InvocationTargetException::class, IllegalCallableAccessException::class)
    fun callBy(args: Map<zcl, Any?>): R

    val name: String

    val parameters: List<zcl>

    val returnType: EntryListModel

    val typeParameters: List<TypeParameter>

    val visibility: Visibility3?

    val isAbstract: Boolean

    val isFinal: Boolean

    val isOpen: Boolean

    val isSuspend: Boolean
}
