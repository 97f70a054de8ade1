/*
 * Returns wall-clock milliseconds since the Unix epoch, as System.currentTimeMillis does.
 */
package unnamed

fun currentTimeMillis() = System.currentTimeMillis()
