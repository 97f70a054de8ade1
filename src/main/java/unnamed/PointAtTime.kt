/*
 * Pairs a Compose Offset with a time value, private to this file.
 */
package unnamed

import androidx.compose.ui.geometry.Offset as PackedPoint

private data class PointAtTime(val point: PackedPoint, val time: Long)
