/*
 * Channel whose buffer reports itself as both always full and always empty; the optional
 * undelivered-element handler goes to BufferedChannelBase.
 */
package unnamed

open class UndeliveredElementChannel<E> internal constructor(onUndeliveredElement: Function1<E, Unit>?) :
    BufferedChannelBase<E>(onUndeliveredElement) {

    protected final override val isBufferAlwaysFull: Boolean
        get() = true

    protected final override val isBufferAlwaysEmpty: Boolean
        get() = true
}
