/*
 * Describes a reflectively invoked member: its parameter and return types, an optional underlying
 * Member, and a call taking an argument array that may throw reflection exceptions. checkArguments
 * throws IllegalArgumentException when the array length differs from arity.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

public interface Callable2<out M : Member> {


    public abstract val parameterTypes: List<Type>
        get

    public abstract val returnType: Type
        get

    public abstract val member: M?
        get

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    public abstract fun call(args: Array<Any>?): Any?

    public fun checkArguments(args: Array<Any>) {
        if (arity != args.size) {
            throw IllegalArgumentException("Callable expects ${arity} arguments, but ${args.size} were provided.")
        }
    }
}
