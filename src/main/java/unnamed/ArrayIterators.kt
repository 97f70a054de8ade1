package unnamed

/**
 * Creates an Iterator over the input array.
 *
 * @param array Array input array
 * @return A non-null Iterator instance created from input [Array]
 */
fun <T> iteratorOf(array: Array<T>): Iterator<T> = array.iterator()
