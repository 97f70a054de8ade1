/*
 * Two-value enum choosing between Min and Max.
 */
package unnamed

enum class MinMaxMode {
    Min, Max
}
