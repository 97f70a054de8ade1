/*
 * Callback that takes two strings; as a fun interface, Kotlin callers can pass a lambda.
 */
package unnamed

fun interface StringPairCallback {
    fun accept(first: String, second: String)
}
