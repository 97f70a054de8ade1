/*
 * Exposes a fixed default timeout of 5000 milliseconds through a getter.
 */
package unnamed

private val defaultTimeoutMs: Int = 5000

fun getDefaultTimeoutMs(): Int = defaultTimeoutMs
