package unnamed

/**
 * Makes a result from two inputs: a factory that a graph hands on, such as one that builds a presenter
 * for a view holder and its item.
 */
fun interface DialogCreator<A, B, R> {
    fun create(first: A, second: B): R
}
