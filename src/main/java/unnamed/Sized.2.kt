/*
 * Interface whose size property returns 12 unless an implementer overrides it.
 */
package unnamed

interface Sized {
    val size: Int
        get() = 12
}
