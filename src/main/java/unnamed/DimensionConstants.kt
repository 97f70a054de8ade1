/*
 * Holds two shared DimensionValue constants, made with DimensionValue.of(0) and
 * DimensionValue.of(9).
 */
package unnamed

internal object DimensionConstants {
    val lowBound = DimensionValue.of(0)

    val highBound = DimensionValue.of(9)
}
