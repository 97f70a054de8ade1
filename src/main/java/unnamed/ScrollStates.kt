/*
 * Returns true for scroll states 0 and 2, which AutoPlayController2 treats as idle and settling.
 */
package unnamed

fun Int.isIdleOrSettling(): Boolean {
    return this == 2 || this == 0
}
