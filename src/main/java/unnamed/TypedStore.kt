package unnamed

/**
 * Stores typed objects by key.
 */
interface TypedStore {
    /**
     * Stores [value] under [key].
     *
     * @param[key] A [TypedKey] for the stored value
     * @param[value] The object to be stored
     */
    fun <T> put(key: TypedKey<T>, value: T)
}
