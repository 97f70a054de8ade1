/*
 * Pairs a comparison operator with the volume value it compares against.
 */
package unnamed

data class OpenbackRingerVolumeSignal(
    val operator: ComparisonOperator,
    val volume: Long,
)
