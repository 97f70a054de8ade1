/*
 * getSize returns 12 unless an implementer overrides it.
 */
package unnamed

interface Sized {
    fun getSize(): Int = 12
}
