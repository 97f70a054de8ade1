/*
 * Supplies a defaultValue of 12 unless an implementer overrides it.
 */
package unnamed

interface DefaultsHolder {
    val defaultValue: Int
        get() = 12
}
