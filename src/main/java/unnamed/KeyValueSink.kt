/*
 * Receives named values one at a time, and a value may be null.
 */
package unnamed

interface KeyValueSink {
    fun put(key: String, value: Any?)
}
