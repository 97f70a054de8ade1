package unnamed

/**
 * A function that takes no parameters.
 */
interface Thunk<out R> : ywh<R> {
    /**
     * As an operator, an instance can be called directly as thunk().
     */
    operator fun invoke(): R
}
