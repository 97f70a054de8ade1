package unnamed

/** Holds a previous and a next value; [EmptyHolder] marks a missing one. */
class SentinelPair constructor(private val previous : Any?, private val next : Any?) {

    constructor () : this(EmptyHolder, EmptyHolder)

    constructor (previous : Any?) : this(previous, EmptyHolder)

    /**
     * Identity check against EmptyHolder only, so a null value still counts as present.
     */
    fun hasNext() : Boolean = (next !== EmptyHolder)

    fun hasPrevious() : Boolean = (previous !== EmptyHolder)

    fun getNext() : Any? = next

    fun getPrevious() : Any? = previous

    /**
     * Returns a new pair and leaves this one unchanged.
     */
    fun withNext(newNext : Any?) : SentinelPair = SentinelPair(previous, newNext)

    fun withPrevious(newPrevious : Any?) : SentinelPair = SentinelPair(newPrevious, next)
}
