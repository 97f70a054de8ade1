/*
 * Base sender that returns a fixed default send result and no undelivered-element handler unless
 * overridden; subclasses implement resumeSend.
 */
package unnamed

internal abstract class AbstractChannelSender<E> : kotlinx.coroutines.internal.b(), OfferTarget<E> {
    override fun getOnSend(): BracketedSymbol = DEFAULT_SEND_RESULT

    open fun onUndeliveredElement(value: E): Transformation<Throwable, UnitValue>? = null

    abstract fun resumeSend(closed: zq5<*>)
}
