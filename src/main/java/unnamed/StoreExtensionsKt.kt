/*
 * Reads a key with a nullable value type, falling back to null through getOrElse.
 */
package unnamed

fun <T : Any> Store.getValueOrNull(key: StoreKey<T?>): T? {
    return getOrElse(key) { null }
}
