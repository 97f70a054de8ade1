/*
 * Declares a receiver of E values with a plain offer and a trial offer that returns a nullable
 * symbol.
 */
package unnamed

internal interface OfferTarget<E> {
    fun offerValue(value: E)
    fun tryOffer(value: E, otherOp: kotlinx.coroutines.internal.b.b_2?): BracketedSymbol?
    val token: Any
}
