package unnamed

/**
 * A value that KeyValueStore3 stores under a key.
 */
interface StoredValue
