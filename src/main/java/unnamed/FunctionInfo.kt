/*
 * Exposes function modifier flags on top of a reflective callable.
 */
package unnamed

interface FunctionInfo<R> : ReflectiveCallable<R>, Outcome4<R> {

    override val isSuspend: Boolean
    val isInline: Boolean
    val isInfix: Boolean
    val isExternal: Boolean
    val isOperator: Boolean
}
