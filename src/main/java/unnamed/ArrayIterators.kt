package unnamed

/**
 * Creates an Iterator as a [c51] from input array.
 *
 * @param array Array input array
 * @return A non-null Iterator instance created from input [Array]
 */
fun <T> iteratorOf(array: Array<T>): Iterator<T> = c51<T>(array)
