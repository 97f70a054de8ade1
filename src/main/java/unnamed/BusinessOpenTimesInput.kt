package unnamed

/**
 * A business's open times: their kind and, for regular hours, each day's intervals.
 */
data class BusinessOpenTimesInput(
    val openTimesType: BusinessHoursType?,
    val regular: List<BusinessOpenTimesRegularInput>
)
