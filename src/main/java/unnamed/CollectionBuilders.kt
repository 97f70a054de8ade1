/*
 * Runs a configuration block on a new reducer builder, then builds it.
 */
package unnamed

fun <T> buildCollection(block: PagingStateReducer.Builder<T>.() -> Unit): PagingStateReducer<T> {
    val builder = PagingStateReducer.Builder<T>().apply(block)
    return builder.build()
}
