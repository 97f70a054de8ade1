package unnamed

/** Measures a layout. */
interface MeasurePolicy {

  /**
   * Measures the layout within [constraints], obtaining its children from [placeablesProvider].
   */
  public fun MeasureScope.measure(
    placeablesProvider: SubcomposeItemCache,
    constraints: Constraints,
  ): MeasureResult
}
