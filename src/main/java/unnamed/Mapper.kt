package unnamed

/**
 * resolve treats only the empty string as absent; " " comes back unchanged.
 */
interface Mapper<in T, out R> {

    /**
     * Returns [receiver], or null if it is empty.
     */
    fun resolve(receiver: String): String? =
        if (receiver.isEmpty()) null else receiver
}
