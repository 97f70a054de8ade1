package unnamed

/**
 * A function that takes two parameters and returns a single value.
 */
interface BinaryFunction2<P1, P2, R>: Outcome4<R>{

    /**
     * Receives both arguments in order and returns the R declared through Outcome4.
     */
    fun invoke(firstParam: P1, secondParam: P2): R
}
