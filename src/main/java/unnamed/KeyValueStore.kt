/*
 * Interface for storing and reading values by string key, extending ExtrasHolder.
 */
package unnamed

interface KeyValueStore : ExtrasHolder {

    fun putValue(key: String, value: Any): Any?

    fun <T> getValue(key: String): T

    companion object
}
