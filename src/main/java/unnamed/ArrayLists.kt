package unnamed

/**
 * Stack backed by an [ArrayList]; the top is the last element of the list.
 */
@JvmInline
internal value class ArrayListStack<T>(private val backing: ArrayList<T> = ArrayList()) {

    val size: Int get() = backing.size

    /**
     * On an empty stack, last and removeLast use index -1 and throw.
     */
    val last: T get() = backing[size - 1]

    fun removeLast(): T = backing.removeAt(size - 1)

    fun add(value: T): Boolean = backing.add(value)
}
