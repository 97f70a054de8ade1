/*
 * Declares width, height, depth and release, plus an empty companion for extensions.
 */
package unnamed

interface Sized2 {
    val width: Int

    val height: Int

    val depth: Int

    fun release()

    companion object
}
