/*
 * Four rotation values, with ordinals running 0 to 3 from ZERO to TWO_SEVENTY.
 */
package unnamed

enum class Rotation {
    ZERO,
    NINETY,
    ONE_EIGHTY,
    TWO_SEVENTY
}
