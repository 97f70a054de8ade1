/*
 * Runs okBlock only for result 0; any other value runs retryAgainBlock.
 */
package unnamed

fun ifOkElseRetry(result: Int, okBlock: () -> Unit, retryAgainBlock: () -> Unit) {
    when (result) {
        0 -> okBlock()
        else -> retryAgainBlock()
    }
}
