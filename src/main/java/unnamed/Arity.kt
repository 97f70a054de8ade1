package unnamed

/**
 * Gets the arity of the [Callable2], which is the number of parameters it accepts.
 */
inline val Callable2<*>.arity: Int get() = parameterTypes.size
