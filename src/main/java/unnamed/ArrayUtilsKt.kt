package unnamed

// Creates an array of the given size with the runtime component type of [reference].
fun <T> arrayOfNulls(reference: Array<T>, size: Int): Array<T> {
    @Suppress("UNCHECKED_CAST")
    return java.lang.reflect.Array.newInstance(reference.javaClass.componentType, size) as Array<T>
}

/**
 * toIndex equal to size passes, as an exclusive end; only larger values throw.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) throw IndexOutOfBoundsException(
        "toIndex ($toIndex) is greater than size ($size).")
}
